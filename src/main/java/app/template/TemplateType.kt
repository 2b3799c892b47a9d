package app.template

/** The groups of text templates, one tab each in the template page (assets/template_text/text_info_<group>.json). */
enum class TemplateType {
    BUBBLE,
    SOCIAL,
    NOTE,
    PAPER
}
