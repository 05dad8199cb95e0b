/*
 * Stand-in for the game's native engine library (cocos2d-x C++ side), which receives
 * CommonFunction's static native callbacks. The game is not rebuilt: each callback is reported
 * through android.util.Log under the tag "Engine", on the calling thread.
 */
#include <jni.h>
#include <stdio.h>

static void engineLog(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Engine"), (*env)->NewStringUTF(env, text));
}

#define CALLBACK(name) \
    JNIEXPORT void JNICALL Java_com_dorsatro_gameengine_CommonFunction_##name(JNIEnv *env, jclass cls) { \
        engineLog(env, #name); \
    }

CALLBACK(onAdsVideoReward)
CALLBACK(onAdsVideoReady)
CALLBACK(onAdsVideoStarted)
CALLBACK(onAdsVideoClosed)
CALLBACK(onAdsVideoFailed)
CALLBACK(onAdsInterstitialReward)
CALLBACK(onAdsInterstitialReady)
CALLBACK(onAdsInterstitialStarted)
CALLBACK(onAdsInterstitialClosed)
CALLBACK(onAdsInterstitialFailed)
CALLBACK(onClickNo)
CALLBACK(onClickYes)

JNIEXPORT void JNICALL Java_com_dorsatro_gameengine_CommonFunction_onCommonCallback(JNIEnv *env, jclass cls, jstring tag, jstring message) {
    const char *t = (*env)->GetStringUTFChars(env, tag, NULL);
    const char *m = (*env)->GetStringUTFChars(env, message, NULL);
    char text[1024];
    snprintf(text, sizeof text, "onCommonCallback %s %s", t, m);
    (*env)->ReleaseStringUTFChars(env, tag, t);
    (*env)->ReleaseStringUTFChars(env, message, m);
    engineLog(env, text);
}
