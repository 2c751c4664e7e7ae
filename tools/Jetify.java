// Build step run by tools/android-res.sh: rewrites the android.support.* types that the served
// ARouter, SmartRefreshLayout, Stetho and Tinker jars still reference to their androidx names,
// using jetifier-core's type map and ASM, in the class files unpacked into target/classes.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    public static void main(String[] args) throws IOException {
        Map<String, String> types = new HashMap<>();
        try (InputStream in = Jetify.class.getClassLoader().getResourceAsStream("default.generated.config")) {
            Matcher m = Pattern.compile("\"(android/support/[^\"]+|android/arch/[^\"]+)\"\\s*:\\s*\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) types.put(m.group(1), m.group(2));
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                int inner = name.indexOf('$');
                String outer = inner < 0 ? name : name.substring(0, inner);
                String to = types.get(outer);
                return to == null ? name : to + name.substring(outer.length());
            }
        };
        byte[] marker = "android/support/".getBytes(StandardCharsets.UTF_8);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int count = 0;
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            if (indexOf(bytes, marker) < 0) continue;
            ClassReader reader = new ClassReader(bytes);
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
            count++;
        }
        System.out.println("jetify: " + count + " classes rewritten to androidx");
    }

    private static int indexOf(byte[] bytes, byte[] marker) {
        outer:
        for (int i = 0; i + marker.length <= bytes.length; i++) {
            for (int j = 0; j < marker.length; j++) if (bytes[i + j] != marker[j]) continue outer;
            return i;
        }
        return -1;
    }
}
