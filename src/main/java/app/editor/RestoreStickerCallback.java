/*
 * Undoes text-sticker edits from a backup passed in at construction. When the fragment is editing
 * an existing text, the backup's text, style, shadow, spacing, line and template values are
 * written back onto the sticker's current TextStickerData, and the preview is reloaded. Otherwise
 * the selected sticker is removed through the view model.
 */
package app.editor;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreStickerCallback implements Function0 {
   public final EditTextFragment fragment;
   public final TextStickerData bkpTextData;

   public RestoreStickerCallback(EditTextFragment fragment, TextStickerData bkpTextData) {
      this.fragment = fragment;
      this.bkpTextData = bkpTextData;
   }

   @Override
   public final Object invoke() {
      StickerViewModel model;
      TextStickerData data;
      // editingText picks the path: true restores the sticker in place, false discards the
      // selected sticker instead of restoring it.
      if (this.fragment.editingText) {
         StickerInfo info = this.fragment.stickerInfo;
         if (info != null) {
            // Values are set on the existing data object rather than replacing it, so anything
            // already holding that object sees the restored values. A missing sticker or missing
            // text data skips the copy, but the preview reload below still runs.
            data = info.getTextStickerData();
            if (data != null) {
               // bkpTextData must not be null on this path, since each getter is called on it.
               data.setText(this.bkpTextData.getText());
               data.setTextSize(this.bkpTextData.getTextSize());
               data.setTextColor(this.bkpTextData.getTextColor());
               data.setFont(this.bkpTextData.getFont());
               data.setBorderColor(this.bkpTextData.getBorderColor());
               data.setLabelColor(this.bkpTextData.getLabelColor());
               data.setStrokeWidth(this.bkpTextData.getStrokeWidth());
               data.setTextOpacity(this.bkpTextData.getTextOpacity());
               data.setBorderOpacity(this.bkpTextData.getBorderOpacity());
               data.setExtractSize(this.bkpTextData.getExtractSize());
               data.setLabelOpacity(this.bkpTextData.getLabelOpacity());
               data.setShadowDx(this.bkpTextData.getShadowDx());
               data.setShadowDy(this.bkpTextData.getShadowDy());
               data.setShadowColor(this.bkpTextData.getShadowColor());
               data.setShadowWidth(this.bkpTextData.getShadowWidth());
               data.setTextStyle(this.bkpTextData.getTextStyle());
               data.setStrike(this.bkpTextData.isStrike());
               data.setUnderline(this.bkpTextData.isUnderline());
               data.setBold(this.bkpTextData.isBold());
               data.setItalic(this.bkpTextData.isItalic());
               data.setSpacing(this.bkpTextData.getSpacing());
               data.setLineHeight(this.bkpTextData.getLineHeight());
               data.setOrdinal(this.bkpTextData.getOrdinal());
               data.setLines(this.bkpTextData.getLines());
               data.setTextTemplateInfo(this.bkpTextData.getTextTemplateInfo());
            }
         }

         model = this.fragment.stickerViewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
         } else {
            // Runs after the copy so the preview is built from the restored values.
            model.loadPreviewStickerText();
         }
      } else {
         model = this.fragment.stickerViewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
         } else {
            // Only this branch removes a sticker, and it acts on whichever sticker the view model
            // has selected.
            model.removeSelectedSticker();
         }
      }

      return Unit.INSTANCE;
   }
}
