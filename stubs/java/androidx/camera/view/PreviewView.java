// Stand-in for CameraX's PreviewView (camera-view pulls native camera code): an empty frame where
// the camera preview would be shown.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
