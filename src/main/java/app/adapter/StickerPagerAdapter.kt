package app.adapter

/** The sticker picker's name for the titled fragment pager adapter (adapter.StudioPagerAdapter). */
typealias StickerPagerAdapter = adapter.StudioPagerAdapter
