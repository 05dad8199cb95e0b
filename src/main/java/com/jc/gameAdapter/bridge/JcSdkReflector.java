/*
 * Reaches the channel SDK class only through reflection, so this code compiles without that SDK.
 * callJcSdk finds a public method by name and argument types and invokes it statically.
 * registerListener builds a dynamic proxy for a listener interface named at run time and passes
 * it, with an Activity, to a declared SDK method. Reflection failures are logged and swallowed, so
 * callers see null or nothing instead of an exception.
 */
package com.jc.gameAdapter.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class JcSdkReflector {
	private static final String tag = JcSdkReflector.class.getName();

	/**
	 * Argument types come from getParamType, so boxed Integer, Boolean and Float match primitive
	 * parameters: callJcSdk("x", 3) looks up x(int). With no args, the empty type array selects a
	 * no-arg method. A null or empty name skips the lookup and returns null.
	 */
	public static Object callJcSdk(String methodName, Object... args) {

		try {
			Class<?> c = Class.forName("com.jc.jinchanlib.JCSDK");

			Class[] argtype = new Class[0];
			if (args.length > 0) {
				argtype = new Class[args.length];
				for (int i = 0; i < args.length; i++) {
					argtype[i] = getParamType(args[i]);
					Log.e(tag, argtype[i].toString());
				}
			}

			// 方法名不允许为空
			if (methodName != null && methodName.length() > 0) {
				Method method = c.getMethod(methodName, argtype);
				Log.d(tag, "invoke jcsdk method.method name is :" + methodName);
				// A null receiver works only for static methods. An exception thrown inside the
				// SDK method arrives as InvocationTargetException and is logged.
				return method.invoke(null, args);
			}
		} catch (NoSuchMethodException e) {
			Log.e(tag, "class [com.jc.jinchanlib.JCSDK] has no method [" + methodName + "]");
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			Log.e(tag, "has no class [com.jc.jinchanlib.JCSDK]");
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		}
		return null;
	}

	// Wraps the handler in a proxy of the SDK's listener interface and hands it to the SDK method.
	public static void registerListener(InvocationHandler listener,
			String registerClass, String methodName, Activity activity) {

		try {
			Class<?> sdkClass = Class
					.forName("com.jc.jinchanlib.JCSDK");

			Class<?> listenerClass = Class.forName(registerClass);

			Object listenerObj = Proxy.newProxyInstance(JcSdkReflector.class
					.getClassLoader(), new Class[] { listenerClass }, listener);

			Method method = sdkClass.getDeclaredMethod(methodName, new Class[] {
					Activity.class, listenerClass });
			Log.d(tag, "invoke jcsdk interface method.method name is :"
					+ methodName);
			// Unlike callJcSdk, this invokes the method on a fresh instance made with the no-arg
			// constructor.
			method.invoke(sdkClass.newInstance(), new Object[] { activity,
					listenerObj });
		} catch (ClassNotFoundException e) {
			Log.e(tag, "has no class [com.jc.jinchanlib.JCSDK]");
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			Log.e(tag, "class [com.jc.jinchanlib.JCSDK] has no method [" + methodName + "]");
			e.printStackTrace();
		} catch (SecurityException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.e(tag, "reflect unknown error.");
			e.printStackTrace();
		}
	}

	/**
	 * Maps a direct or second-level Activity subclass to Activity and a direct Context subclass to
	 * Context. The three boxed types map to primitives, and anything else maps to its own class,
	 * so deeper subclasses must match exactly.
	 */
	private static Class getParamType(Object obj) {
		Class result = null;
		Class cls = obj.getClass();
		if (cls.getSuperclass() == Activity.class) {
			result = Activity.class;
		} else if (cls.getSuperclass() == Context.class) {
			result = Context.class;
		} else if (cls == Integer.class) {
			result = Integer.TYPE;
		} else if (cls == Boolean.class) {
			result = Boolean.TYPE;
		} else if (cls == Float.class) {
			result = Float.TYPE;
		} else if (cls.getSuperclass() != null
				&& cls.getSuperclass().getSuperclass() == Activity.class) {
			result = Activity.class;
		} else {
			result = obj.getClass();
		}
		return result;
	}
}
