// Build step: writes each page's static HTML parts, kept readable in src/main/html/<SimpleClassName>.html,
// into <SimpleClassName>_html.data beside the class: the part count, then each part, as GroovyPageMetaInfo reads them.
// In the .html file each part follows a line '--- part N ---' and runs up to the newline before the next such
// line (or before the end of the file); text above part 0 is a note and is left out.
def classes = new File(project.build.outputDirectory)
new File(project.basedir, 'src/main/html').eachFileMatch(~/.*\.html/) { File source ->
    def parts = ('\n' + source.getText('UTF-8')).split(/\n--- part \d+ ---\n/, -1).drop(1)
    parts[-1] -= ~/\n$/
    new File(classes, source.name - '.html' + '_html.data').withDataOutputStream { out ->
        out.writeInt(parts.size())
        parts.each { out.writeUTF(it) }
    }
}
