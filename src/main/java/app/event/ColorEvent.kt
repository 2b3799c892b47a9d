package app.event

/**
 * Posted (sticky, through EventBus) when the text sticker being edited changed from outside a
 * style page, e.g. a template was applied: the pages that show its font or colour reread it when
 * [needsRefresh] is set, then post a ColorEvent(false) in its place.
 */
class ColorEvent(@JvmField val needsRefresh: Boolean) {
    /** needsRefresh under the name the label and adjust pages read. */
    @JvmField val needUpdate = needsRefresh

    /** needsRefresh under the name the border and colour pages read. */
    @JvmField val shouldUpdate = needsRefresh
}
