/*
 * Stand-in for the cocos2d-x engine's GL view; it renders nothing and takes no touches. Like the
 * engine's view it is focusable, and getInstance answers the view the activity made.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        mCocos2dxGLSurfaceView = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return mCocos2dxGLSurfaceView;
    }

    public void setMultipleTouchEnabled(boolean value) {
        // No touch input reaches this stand-in.
    }
}
