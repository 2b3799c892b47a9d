package app.ui.binding

/** The MP3 export screen's binding under the name ExportAudioActivity uses (one layout, activity_export_audio). */
typealias ActivityExportAudioBinding = ExportAudioBinding
