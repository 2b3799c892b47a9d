package app.editor

/** The text panel's names for its font page (FontFragment) and its template page (TextStickerFragment). */
typealias TextFontFragment = FontFragment

typealias TextTemplateFragment = TextStickerFragment
