// Build-time helper, run by Maven (exec-maven-plugin) as a single-file Java program:
//   java src/build/SourcePrep.java src=src/main/java,stubs out=target/src-main excludes=src/build/excluded-sources.txt
// Mirrors each src folder into out (the only source root the compilers see):
//   - files of the first folder matching a glob in the excludes file are left out, so neither javac (-sourcepath)
//     nor kotlinc (Java source roots) can pick them up implicitly; a reference to one is a compile error;
//   - unchanged files keep their timestamps (incremental compiles stay incremental).
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class SourcePrep {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    String[] srcs = opt.get("src").split(",");
    Path src = Paths.get(srcs[0]), out = Paths.get(opt.get("out"));
    List<PathMatcher> excludes = new ArrayList<>();
    Path exFile = Paths.get(opt.get("excludes"));
    if (Files.exists(exFile))
      for (String l : Files.readAllLines(exFile)) {
        l = l.strip();
        if (!l.isEmpty() && !l.startsWith("#")) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
      }

    int copied = 0, excluded = 0, deleted = 0, total = 0;
    boolean ktChanged = false;
    Set<Path> keep = new HashSet<>();
    for (String dir : srcs) {
      Path root = Paths.get(dir);
      if (!Files.isDirectory(root)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      total += files.size();
      for (Path f : files) {
        Path rel = root.relativize(f);
        Path relUnix = Paths.get(rel.toString().replace('\\', '/'));
        if (root.equals(src) && excludes.stream().anyMatch(m -> m.matches(relUnix))) { excluded++; continue; }
        Path t = out.resolve(rel.toString());
        if (!keep.add(t)) throw new IllegalStateException("two sources for " + rel);
        byte[] bytes = Files.readAllBytes(f);
        if (Files.exists(t) && Arrays.equals(bytes, Files.readAllBytes(t))) continue;
        Files.createDirectories(t.getParent());
        Files.write(t, bytes);
        copied++;
        if (f.toString().endsWith(".kt")) ktChanged = true;
      }
    }
    if (Files.isDirectory(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
          if (!keep.contains(f)) { Files.delete(f); deleted++; if (f.toString().endsWith(".kt")) ktChanged = true; }
      }
    if (ktChanged) {
      // maven-compiler-plugin looks only at .java timestamps: Java that calls changed Kotlin would not be
      // recompiled. Dropping its state for the given executions makes it recompile the module.
      for (String d : opt.getOrDefault("staleOnKotlinChange", "").split(",")) if (!d.isBlank()) deleteTree(Paths.get(d.strip()));
    }
    System.out.printf("[source-prep] %d files, %d written, %d excluded, %d stale removed%n",
        total, copied, excluded, deleted);
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}
