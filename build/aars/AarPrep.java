/*
 * Turns the app's AAR dependencies into plain class trees and resource folders for an aapt v1
 * build. main first clears the resource output. It then walks the AARs in sorted order, with
 * jetify rewriting matching ones first. mergeJar puts their jars into one class tree, fixValues
 * rewrites their values XML, and their manifest packages and resource folders are collected. Test
 * AARs give only jars. The collected folders and packages are stored last as properties.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run by build/aars/pom.xml as `java -cp <jetifier> AarPrep.java <target dir>` after copy-dependencies:
 * AARs built on the support library (JETIFY) are first rewritten to AndroidX with the jetifier;
 * target/aar/*.aar      -> classes.jar + libs/*.jar into target/classes, res/ into target/aar-res/<aar>/res
 * target/aar-test/*.aar -> classes.jar + libs/*.jar into target/test-classes
 * and target/aar-res/aapt.properties: aar.res (the aapt -S arguments) and aar.packages (':'-joined packages).
 * The support library (com.android.support.*, android.arch.*) gives classes only: no res, no R.
 */
public class AarPrep {
    /**
     * Takes the first package attribute in the manifest text; a manifest without one adds no
     * package.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    // aapt v1 fixes: <id name="x"/> is unknown to it, and format= on an android: attr in a declare-styleable
    // redefines the framework's attr ("Attribute "android:alpha" has already been defined").
    static final Pattern ID_TAG = Pattern.compile("<id(\\s)");
    static final Pattern ID_END = Pattern.compile("</id>");
    /**
     * [^>]* keeps each match inside one tag, so only attr tags whose own name starts with android:
     * lose their format.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    /** AARs built on the support library: their classes and resources are rewritten to AndroidX first. */
    static final List<String> JETIFY = List.of("com.yalantis.ucrop-");

    /**
     * Writes the jetified copy to target/jetified under the same file name, deleting any earlier
     * copy there first; the processor flags are passed as they stand.
     */
    static Path jetify(Path aar, Path target) throws IOException {
        Path out = Files.createDirectories(target.resolve("jetified")).resolve(aar.getFileName());
        Files.deleteIfExists(out);
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), false, false);
        return out;
    }

    public static void main(String[] args) throws IOException {
        // Made absolute and normalized so the -S paths stored in aar.res work from any directory.
        Path target = Paths.get(args[0]).toAbsolutePath().normalize();
        Path resOut = target.resolve("aar-res");
        // Cleared first so resources from an AAR that is no longer a dependency do not remain.
        deleteTree(resOut);
        Files.createDirectories(resOut);
        StringBuilder res = new StringBuilder();
        TreeSet<String> packages = new TreeSet<>();
        for (Path aar : list(target.resolve("aar"))) {
            // Example: x.aar gives x. It is taken before aar may point at the jetified copy and is
            // used for the jetify and support checks and as the resource folder name.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            if (JETIFY.stream().anyMatch(name::startsWith)) aar = jetify(aar, target);
            boolean support = name.startsWith("com.android.support.") || name.startsWith("android.arch.");
            Path resDir = resOut.resolve(name).resolve("res");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Also matches jars nested deeper under libs/. All of them land in the same
                    // classes tree, so a later AAR's same-named class replaces an earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        mergeJar(zip.getInputStream(e), target.resolve("classes"));
                    } else if (n.equals("AndroidManifest.xml") && !support) {
                        // The TreeSet drops duplicates and sorts, so aar.packages comes out the
                        // same on every run.
                        Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !support) {
                        // Example: res/values/values.xml is written to resDir/values/values.xml.
                        Path out = resDir.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        // Covers qualified values folders too, such as res/values-v21/x.xml.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) bytes = fixValues(bytes);
                        Files.write(out, bytes);
                        hasRes = true;
                    }
                }
            }
            // A resource folder is listed only when at least one file was written into it.
            if (hasRes) res.append(" -S ").append(resDir);
        }
        // Test AARs are not jetified and give no resources or packages.
        for (Path aar : list(target.resolve("aar-test"))) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        mergeJar(zip.getInputStream(e), target.resolve("test-classes"));
                    }
                }
            }
        }
        Properties props = new Properties();
        // trim drops the leading space of the first -S.
        props.setProperty("aar.res", res.toString().trim());
        // Example: packages a.b and c.d give a.b:c.d; with none the value is empty.
        props.setProperty("aar.packages", String.join(":", packages));
        try (Writer w = Files.newBufferedWriter(resOut.resolve("aapt.properties"))) {
            props.store(w, "written by build/aars/AarPrep.java");
        }
    }

    /**
     * A missing directory yields an empty list; sorting by path keeps the processing order, and so
     * which duplicate class wins, the same from run to run.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Example: <id name="x"/> becomes <item type="id" name="x"/>, keeping the whitespace captured
     * after <id. <attr name="android:alpha" format="float"/> becomes <attr name="android:alpha"/>.
     */
    static byte[] fixValues(byte[] bytes) {
        String s = new String(bytes, StandardCharsets.UTF_8);
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1");
        s = ID_END.matcher(s).replaceAll("</item>");
        Matcher m = ANDROID_ATTR.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
        m.appendTail(sb);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    static void mergeJar(InputStream in, Path out) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips directories, the jar manifest, signature files directly under META-INF and
                // module-info classes.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                        || n.endsWith("module-info.class")) continue;
                Path p = out.resolve(n).normalize();
                // An entry whose normalized path leaves out, such as one starting with ../, is
                // skipped.
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // Reads only the current entry; a file written from an earlier jar is replaced.
                Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when it is deleted; a missing directory is left alone.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
