/*
 * Unpacks each AAR under target/aars once, collects macros and percentage dimens from every
 * library's res, rewrites each library res folder once, then compiles and links everything with
 * aapt2 and writes R classes and the Robolectric config. Marker files (.unpacked, .rewritten) and
 * cached outputs (framework-attrs.txt, each library's compiled.zip) make most work run only on the
 * first build; the compat values file and the app's own resources are compiled again on every run.
 * The static fractions set and the macros map are filled by collectMacros for all libraries before
 * any rewriteLibraryRes call reads them, so that order must be kept. The R.txt written by the link
 * then supplies the ids placed in each library's R.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun before compiling: unpacks the AARs that maven-dependency-plugin
 * copied to target/aars (classes into target/classes, resources into target/aar-res), links the
 * app's resources with the libraries' through Debian's aapt, writes R for the app and for every
 * library package, and writes the test_config.properties that Robolectric reads.
 *
 * Arguments: project root, build directory, source copy directory, framework-res.apk.
 */
public class BuildStep {

    /**
     * Captures the first package="..." in a library manifest; group 1 is the package name that its
     * R class is written under.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Includes the leading whitespace, so deleting a match removes the whole attribute and leaves
     * the tag well formed.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * A style item that names an android: attribute, either self-closing or up to the first
     * </item>; DOTALL lets the body span lines.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile(
            "<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * An <attr> inside a declare-styleable that reuses an android: attribute, with an optional
     * format before the name.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile(
            "<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    /**
     * A dimen whose value ends in %, for example <dimen name="x">50%</dimen>; group 1 is the name,
     * group 2 the value.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>");
    /**
     * The trailing API qualifier of a res folder name, so values-v31 gives 31 and values-night
     * gives no match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    /**
     * Arguments in order: project root, build directory, source output directory,
     * framework-res.apk path.
     */
    public static void main(String[] args) throws Exception {
        Path root = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path sources = Path.of(args[2]);
        Path frameworkRes = Path.of(args[3]);
        Path classes = target.resolve("classes");
        Path libraryRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(libraryRes);

        Set<String> frameworkAttrs = frameworkAttributes(frameworkRes, target);
        // Sorted by name; when two libraries define the same macro, the one read later in sorted
        // AAR order wins.
        Map<String, String> macros = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> packageSymbols = new TreeMap<>();
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> list = Files.list(target.resolve("aars"))) {
            // Sorting the AARs keeps unpacking, overlay order and the rewrite cache the same from
            // run to run.
            list.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = libraryRes.resolve(name);
            Path marker = dir.resolve(".unpacked");
            // The marker is written only after unpack returns, so an interrupted unpack leaves no
            // marker and the next run deletes the partial folder and starts over.
            if (!Files.exists(marker)) {
                deleteTree(dir);
                unpack(aar, dir, classes);
                Files.writeString(marker, "");
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
                // Runs on every build, even for cached folders, because the macros map and
                // fractions set are not stored between runs.
                collectMacros(dir.resolve("res"), macros);
            }
            // Several AARs can declare the same package; their R.txt files are then merged into
            // one R class.
            if (Files.exists(manifest) && Files.exists(dir.resolve("R.txt"))) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                if (m.find()) {
                    packageSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(dir.resolve("R.txt"));
                }
            }
        }
        Path compatRes = libraryRes.resolve("_framework-compat/res");
        Set<String> compatAttrs = new TreeSet<>();
        for (Path res : resDirs) {
            Path done = res.resolveSibling(".rewritten");
            if (!Files.exists(done)) {
                rewriteLibraryRes(res, frameworkAttrs, macros, compatAttrs);
                // Stores the compat names collected so far; reading these files back on later runs
                // rebuilds the same union.
                Files.writeString(done, String.join("\n", compatAttrs));
            } else {
                for (String line : Files.readAllLines(done)) {
                    if (!line.isBlank()) {
                        compatAttrs.add(line);
                    }
                }
            }
        }
        // Each android attribute the framework lacks becomes a local attr named android_<name>,
        // with a wide format so any value the libraries give it still links.
        StringBuilder compat = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String attr : compatAttrs) {
            compat.append("    <attr name=\"android_").append(attr)
                    .append("\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>\n");
        }
        compat.append("</resources>\n");
        Files.createDirectories(compatRes.resolve("values"));
        Files.writeString(compatRes.resolve("values/framework_compat_attrs.xml"), compat.toString());

        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        Path assets = root.resolve("src/main/assets");
        Files.createDirectories(assets);
        // Debian's aapt2 links; libraries first and the app last, each as an overlay, so the app's
        // resources win over a library's of the same name.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "-I", frameworkRes.toString(),
                "--manifest", root.resolve("src/main/AndroidManifest.xml").toString(), "-A", assets.toString(),
                "--java", sources.toString(), "--output-text-symbols", symbols.resolve("R.txt").toString(),
                "--auto-add-overlay", "--no-version-vectors"));
        List<Path> compiled = new ArrayList<>(resDirs);
        compiled.add(compatRes);
        // The compat values file is rewritten every run, so its compiled zip is dropped and
        // rebuilt; library zips are reused because their res is rewritten only once.
        Files.deleteIfExists(compatRes.resolveSibling("compiled.zip"));
        for (Path res : compiled) {
            Path flat = res.resolveSibling("compiled.zip");
            if (!Files.exists(flat)) {
                run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", flat.toString()), null);
            }
            // Each compiled zip is passed with -R in sorted AAR order, then the compat zip, then
            // the app's zip last.
            link.add("-R");
            link.add(flat.toString());
        }
        Path appFlat = target.resolve("app-res.zip");
        Files.deleteIfExists(appFlat);
        // The app's resources are compiled fresh each run so edits to src/main/res are always
        // picked up.
        run(List.of("aapt2", "compile", "--dir", root.resolve("src/main/res").toString(), "-o", appFlat.toString()), null);
        link.add("-R");
        link.add(appFlat.toString());
        run(link, null);

        // Final ids from the linked app, keyed like "id/toolbar"; library R classes take their
        // values from here.
        Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> entry : packageSymbols.entrySet()) {
            // The app's own package is skipped because aapt2 link already wrote its R into the
            // sources directory through --java.
            if (!entry.getKey().equals("com.dorvetor.videomaker")) {
                writeLibraryR(entry.getKey(), entry.getValue(), appSymbols, sources);
            }
        }

        // Placed under test-classes so Robolectric finds it on the test classpath.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=com.dorvetor.videomaker\n");
    }

    /** Names of the attributes that the framework apk declares, read from aapt's dump. */
    static Set<String> frameworkAttributes(Path frameworkRes, Path target) throws Exception {
        // The attribute list is cached in the build directory, so aapt dump runs only when that
        // file is missing.
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Path dump = target.resolve("framework-dump.txt");
            run(List.of("aapt", "dump", "resources", frameworkRes.toString()), dump);
            Set<String> names = new TreeSet<>();
            // Matches dump lines of attribute specs, taking the name after android:attr/.
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+):");
            for (String line : Files.readAllLines(dump)) {
                Matcher m = spec.matcher(line);
                if (m.find()) {
                    names.add(m.group(1));
                }
            }
            Files.write(cache, names);
            // Only the short name list is kept; the full dump is deleted once read.
            Files.delete(dump);
        }
        return new TreeSet<>(Files.readAllLines(cache));
    }

    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // classes.jar and any jars under libs/ are unpacked into the shared classes
                // folder; a class path already written by an earlier AAR is overwritten.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip, classes);
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    String[] parts = n.split("/");
                    if (parts.length == 3 && n.startsWith("res/")) {
                        Matcher v = VERSION_QUALIFIER.matcher(parts[1]);
                        // aapt links against the Android 10 framework (API 29): newer qualifiers are left out.
                        if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                            continue;
                        }
                    }
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry's bytes from the AAR stream; other entries
                    // such as assets or proguard files are not extracted.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        // Left unclosed, since closing it would also close the AAR stream it reads from, which the
        // caller still iterates.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) {
                continue;
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Names of the percentage dimens, which aapt v1 reads only as fractions. */
    static final Set<String> fractions = new TreeSet<>();

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f);
                Matcher m = MACRO.matcher(text);
                while (m.find()) {
                    // The body is trimmed so inlining it into an attribute or element adds no
                    // stray whitespace.
                    macros.put(m.group(1), m.group(2).trim());
                }
                Matcher d = PERCENT_DIMEN.matcher(text);
                while (d.find()) {
                    fractions.add(d.group(1));
                }
            }
        }
    }

    /** Rewrites what Debian's aapt v1 can't read in a library's resources. */
    static void rewriteLibraryRes(Path res, Set<String> frameworkAttrs, Map<String, String> macros,
                                  Set<String> compatAttrs) throws IOException {
        List<Path> xmls = new ArrayList<>();
        try (Stream<Path> files = Files.walk(res)) {
            files.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
        }
        for (Path f : xmls) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String original = text;
            // Folders such as values or values-v21 hold resource definitions; every other folder
            // (layouts, drawables) is treated as element XML.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            for (String fraction : fractions) {
                // The trailing < or quote limits the match to the whole name, so a fraction named
                // x does not rewrite a reference to @dimen/xy.
                text = text.replace("@dimen/" + fraction + "<", "@fraction/" + fraction + "<")
                        .replace("@dimen/" + fraction + "\"", "@fraction/" + fraction + "\"");
            }
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                text = text.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                        .replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
            }
            if (values) {
                // Macro definitions are removed once every reference has been replaced by its
                // value.
                text = MACRO.matcher(text).replaceAll("");
                // Both forms of an <id> element become an id item, the self-closing form here and
                // the empty-body form on the next line.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A percentage dimen becomes a fraction item with the same name, matching the
                // @fraction references written above.
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item type=\"fraction\" name=\"$1\">$2</item>");
                // Style items for android attributes the framework does not declare are dropped;
                // known ones are kept unchanged.
                text = replaceAll(ANDROID_ITEM, text, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
                // Known framework attributes are reduced to a bare reference; unknown ones are
                // renamed android_<name> and recorded for the compat values file.
                text = replaceAll(STYLEABLE_ATTR, text, m -> {
                    if (frameworkAttrs.contains(m.group(1))) {
                        return "<attr name=\"android:" + m.group(1) + "\"/>";
                    }
                    compatAttrs.add(m.group(1));
                    return "<attr name=\"android_" + m.group(1) + "\"/>";
                });
            } else {
                // Turns id references into declarations, so an id used in a layout before any
                // definition of it is created rather than failing to resolve.
                text = text.replace("\"@id/", "\"@+id/");
                text = replaceAll(ANDROID_ATTR, text, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            }
            // Files are rewritten only when something changed.
            if (!text.equals(original)) {
                Files.writeString(f, text, StandardCharsets.UTF_8);
            }
        }
    }

    interface Replacer {
        String apply(Matcher m);
    }

    static String replaceAll(Pattern pattern, String text, Replacer replacer) {
        Matcher m = pattern.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            // quoteReplacement makes $ and backslashes in the replacement literal rather than
            // group references.
            m.appendReplacement(out, Matcher.quoteReplacement(replacer.apply(m)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** type/name to value (an int literal, or an array initialiser for styleables) from an R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line such as "int id toolbar 0x7f0a0001" gives key "id/toolbar"; the limit of 4
            // keeps a styleable value like "{ 0x1, 0x2 }" in one piece despite its spaces.
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                symbols.put(p[1] + "/" + p[2], p[3]);
            }
        }
        return symbols;
    }

    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> appSymbols, Path sources)
            throws IOException {
        Map<String, Map<String, String[]>> types = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length != 4) {
                    continue;
                }
                String value = appSymbols.get(p[1] + "/" + p[2]);
                if (value == null) {
                    // A symbol the link did not produce still gets a field, 0 or an empty array,
                    // so library code that refers to it compiles.
                    value = p[0].equals("int[]") ? "{ }" : "0";
                }
                // Sorted maps order classes and fields by name; a later R.txt of the same package
                // overwrites a symbol of the same type and name.
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], new String[]{p[0], value});
            }
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String[]>> type : types.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, String[]> symbol : type.getValue().entrySet()) {
                java.append("    public static final ").append(symbol.getValue()[0]).append(' ')
                        .append(symbol.getKey()).append(" = ").append(symbol.getValue()[1]).append(";\n");
            }
            java.append("  }\n");
        }
        java.append("}\n");
        // Written under the package's folder in the sources directory, for example a.b.c gives
        // a/b/c/R.java.
        Path out = sources.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
    }

    static void run(List<String> command, Path output) throws Exception {
        // stderr is merged into stdout, which goes to the given file or, when none is given, to
        // this process's console.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        if (output != null) {
            builder.redirectOutput(output.toFile());
        } else {
            builder.inheritIO();
        }
        int code = builder.start().waitFor();
        if (code != 0) {
            // Names only the tool and subcommand, for example "aapt2 link failed with exit code
            // 1".
            throw new IllegalStateException(command.get(0) + " " + command.get(1) + " failed with exit code " + code);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts each child ahead of its parent folder, so every folder is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) files.sorted((a, b) -> b.compareTo(a))::iterator) {
                Files.delete(p);
            }
        }
    }
}
