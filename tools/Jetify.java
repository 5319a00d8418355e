// Build tool (android-libs, process-resources): SmartRefreshLayout 2.1.0 (io.github.scwang90) is built against the
// support library, which an Android build jetifies. This does the same for the unpacked classes under the folder
// given: every android/support/... name they use is rewritten to its AndroidX (or Material) name.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Rewrites, in place, every .class file under the folder given as the first argument, so that each
 * android/support/ name the class uses becomes its AndroidX or Material name.
 */
public class Jetify {
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/");
    /**
     * Whole-class renames are checked before PACKAGES because these classes move to a package
     * other than their v4, v7 or design one. The keys are outer class names only.
     */
    static final Map<String, String> CLASSES = Map.of(
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (!name.startsWith("android/support/")) {
                    return name;
                }
                // A nested class keeps its suffix. For example,
                // android/support/v7/widget/RecyclerView$Adapter splits at '$' into the outer
                // RecyclerView and the rest "$Adapter", which gives
                // androidx/recyclerview/widget/RecyclerView$Adapter.
                int inner = name.indexOf('$');
                String outer = inner < 0 ? name : name.substring(0, inner);
                String rest = inner < 0 ? "" : name.substring(inner);
                if (CLASSES.containsKey(outer)) {
                    return CLASSES.get(outer) + rest;
                }
                // A package rename keeps everything after the prefix, so
                // android/support/v4/content/ContextCompat becomes
                // androidx/core/content/ContextCompat. Map.of fixes no iteration order, but no key
                // is a prefix of another, so at most one entry matches.
                for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // A support name that neither map lists stops the whole run instead of leaving a
                // class that still points at the support library.
                throw new IllegalStateException("no AndroidX name for " + name);
            }
        };
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            // All paths are collected before any file is rewritten. Try-with-resources closes the
            // walk's stream.
            files = walk.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            ClassReader reader = new ClassReader(bytes);
            // With flags 0 the writer computes no frames or stack sizes. The remapper passes the
            // ones it read through, with their names renamed.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Each file is overwritten with its remapped bytes.
            Files.write(file, writer.toByteArray());
        }
    }
}
