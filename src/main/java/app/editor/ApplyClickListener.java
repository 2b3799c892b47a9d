/*
 * Commits the edited time range to the selected sticker and leaves the edit screen when clicked.
 * It reads the fragment's startTime and endTime, which PositionChangeListener keeps current, and
 * writes them to the sticker that findSelectedSticker returns. It then clears the selection and
 * the last-added sticker, and sends a back press through the activity's dispatcher.
 */
package app.editor;

import android.view.View;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyClickListener implements View.OnClickListener {
   public final EditTextFragment fragment;

   public ApplyClickListener(EditTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      StickerViewModel model = this.fragment.stickerViewModel;
      if (model != null) {
         int startTime = this.fragment.startTime;
         int endTime = this.fragment.endTime;
         // The range is copied while the selection is still set, before setSelectedId(-1) below.
         // With no selected sticker the times are dropped, but the clearing and the back press
         // still run.
         StickerInfo stickerInfo = model.findSelectedSticker();
         if (stickerInfo != null) {
            stickerInfo.setStartTime(startTime);
            stickerInfo.setEndTime(endTime);
         }

         model = this.fragment.stickerViewModel;
         if (model != null) {
            model.setSelectedId(-1);
            model = this.fragment.stickerViewModel;
            if (model != null) {
               model.clearLastAddedSticker();
               // With no activity attached, the model is still cleared but no back press is sent.
               androidx.activity.ComponentActivity activity = this.fragment.getActivity();
               if (activity != null) {
                  androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                  if (dispatcher != null) {
                     dispatcher.onBackPressed();
                  }

               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
         throw null;
      }
   }
}
