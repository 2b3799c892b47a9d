/*
 * Single-method callback interface that receives the studio activity.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.MyStudioActivity;

public interface StudioListener {
    void onStudioReady(MyStudioActivity myStudioActivity);
}
