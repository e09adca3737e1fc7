// Build step run by exec-maven-plugin in generate-sources: unpacks the AARs that
// maven-dependency-plugin copied into target/aar-files and target/test-aar-files,
// puts their classes on the class paths (target/classes, target/test-classes) and
// runs aapt over src/main/res and the AARs' res/ to make R.java and resources.ap_.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks every .aar in two folders, copies their class jars into the main or test class output,
 * and for main AARs collects resource folders, asset folders and manifest package names. It then
 * runs aapt once to write R.java sources and a packaged resource file, unless those outputs are
 * already newer than all their inputs. unpackAll fills the three lists that main later turns into
 * -S, -A and --extra-packages arguments, so it must run before the command is built. Stamp files
 * in each unpacked folder and in the class folder let repeated runs skip work already done.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and args[1] the framework resource package given
        // to aapt with -I; both are required, and a missing one throws
        // ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]);
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        unpackAll(target.resolve("aar-files"), target.resolve("classes"), target, resDirs, packages, assetDirs);
        // Test AARs only add classes: the null lists make unpackAll stop for each AAR before it
        // collects resources, assets or packages.
        unpackAll(target.resolve("test-aar-files"), target.resolve("test-classes"), target, null, null, null);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path apk = target.resolve("android/resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        // The aapt step is skipped only when both outputs exist and no file under the manifest,
        // app res, assets or build-tools is newer than resources.ap_. newest gives 0 for a missing
        // path, so an absent assets folder never forces a rebuild.
        if (apk.toFile().exists() && rDir.toFile().exists()
                && newest(manifest) <= apk.toFile().lastModified()
                && newest(appRes) <= apk.toFile().lastModified()
                && newest(assets) <= apk.toFile().lastModified()
                && newest(base.resolve("build-tools")) <= apk.toFile().lastModified()) {
            return;
        }
        Files.createDirectories(apk.getParent());
        Files.createDirectories(rDir);
        // -m with -J makes aapt write R.java into rDir. --auto-add-overlay lets resources found
        // only in a later -S folder be added. The app's res comes first, and aapt gives the first
        // match, scanning left to right, precedence over the libraries' res folders.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes, "-S", appRes.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // the libraries' assets (e.g. the date picker's font) go into the app, as an Android build merges them
        for (Path dir : assetDirs) {
            cmd.add("-A");
            cmd.add(dir.toString());
        }
        // --extra-packages makes aapt also write an R class in each listed library package, joined
        // with ':' as in "a.b:c.d".
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(Arrays.asList("-J", rDir.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit aborts the build with the full command line in the message; aapt's own
        // output already reached the console through inheritIO.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    /**
     * resDirs, packages and assetDirs are either all lists (main AARs) or all null (test AARs);
     * only resDirs is tested for null.
     */
    static void unpackAll(Path from, Path classes, Path target, List<Path> resDirs, List<String> packages,
                          List<Path> assetDirs) throws IOException {
        // listFiles returns null when the folder does not exist, for example when no AARs were
        // copied, and then nothing is done.
        File[] aars = from.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) {
            return;
        }
        // Sorting fixes the processing order by file name, and with it the order of the -S and -A
        // folders passed to aapt.
        Arrays.sort(aars);
        Files.createDirectories(classes);
        for (File aar : aars) {
            // For example, foo-1.2.aar becomes foo-1.2, which names both the unpack folder
            // target/aar/foo-1.2 and the class stamp .aar-foo-1.2.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // a clean of target/classes also needs the classes again
            Path classStamp = classes.resolve(".aar-" + name);
            // The stamp is created only after unzip returns, so an interrupted unpack is redone on
            // the next run.
            if (!Files.exists(stamp)) {
                unzip(aar.toPath(), dir);
                Files.createFile(stamp);
            }
            if (!Files.exists(classStamp)) {
                List<Path> jars = new ArrayList<>();
                // classes.jar and every jar under libs/ are extracted straight into the class
                // folder, and a later jar overwrites files of the same name. A jar that is absent
                // is skipped.
                jars.add(dir.resolve("classes.jar"));
                File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) {
                    for (File lib : libs) {
                        jars.add(lib.toPath());
                    }
                }
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        unzip(jar, classes);
                    }
                }
                Files.createFile(classStamp);
            }
            // androidx AARs contribute classes only: their resources, assets and packages stay out
            // of the aapt run.
            if (resDirs == null || name.startsWith("androidx.")) {
                continue;
            }
            if (Files.isDirectory(dir.resolve("assets"))) {
                assetDirs.add(dir.resolve("assets"));
            }
            Path res = dir.resolve("res");
            String[] content = res.toFile().list();
            // list() returns null for a missing folder, so both a missing and an empty res folder
            // are left out.
            if (content != null && content.length > 0) {
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt");
            // Only a library with a non-empty R.txt gets an extra R package. The name is taken
            // from the first package="..." attribute in its manifest, and duplicates are dropped
            // so each package appears once.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String mf = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8");
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(mf);
                if (m.find() && !packages.contains(m.group(1))) {
                    packages.add(m.group(1));
                }
            }
        }
    }

    /**
     * Extracts every entry except those under META-INF/, and skips any entry whose normalized path
     * falls outside the destination, such as one named ../x. Existing files are overwritten, and
     * parent directories are created as needed because entries need not list them first.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip.toFile()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Returns the latest modification time in milliseconds of p or of anything below it, walking
     * the whole tree; returns 0 when p does not exist.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) {
            return 0;
        }
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }
}
