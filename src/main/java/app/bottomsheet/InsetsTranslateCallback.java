/*
 * Moves a view vertically during inset animations. Each call to a scans the running animations,
 * and the first one whose type mask has bit 8 set sets the view's Y translation from
 * translationBase and that animation's value. The insets are passed through unchanged.
 */
package app.bottomsheet;

import android.view.View;

import java.util.List;

import app.coroutine2.j1_2;
import app.coroutine2.v1_2;

public final class InsetsTranslateCallback extends j1_2.b_2 {

    public final View view;
    public final int[] location = new int[2];

    public int startPosition;
    public int translationBase;

    public InsetsTranslateCallback(View view) {
        this.view = view;
    }

    @Override
    public final v1_2 a(v1_2 insets, List<j1_2> list) {
        for (j1_2 animation : list) {
            // 8 is the IME insets type mask
            if ((animation.a.c() & 8) != 0) {
                float f = ia.a_2.c(translationBase, 0, animation.a.b());
                view.setTranslationY(f);
                break;
            }
        }
        return insets;
    }
}
