/*
 * Copies a jar entry by entry. Class files go through a constant-pool rewrite that swaps two
 * package prefixes in every UTF-8 constant; every other entry is copied byte for byte. main
 * streams the entries from the first path argument to the second, rewrite walks the pool of each
 * class, and replace uses startsWith to find and substitute each prefix.
 */
import java.io.*;
import java.util.zip.*;

/**
 * kotlin-android-extensions on Maven Central is built for kotlin-compiler-embeddable, whose
 * IntelliJ classes are relocated to org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs
 * the plain kotlin-compiler (com.intellij). This undoes the relocation in every class file's
 * constant pool. Run with the JDK's source launcher: java Unshade.java in.jar out.jar
 */
public class Unshade {
  /**
   * The slash form matches internal names and descriptors, and the dot form matches names written
   * as plain text; FROM[k] becomes TO[k], so both arrays must keep the same order.
   */
  static final byte[][] FROM = {"org/jetbrains/kotlin/com/intellij/".getBytes(), "org.jetbrains.kotlin.com.intellij.".getBytes()};
  static final byte[][] TO = {"com/intellij/".getBytes(), "com.intellij.".getBytes()};

  public static void main(String[] a) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        // A fresh entry carries only the name, so size and CRC are computed for the rewritten
        // bytes rather than taken from the input entry.
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(e.getName().endsWith(".class") ? rewrite(b) : b);
      }
    }
  }

  /**
   * Only the pool is parsed, because UTF-8 constants are length-prefixed; a shorter string shifts
   * the later bytes, but no index changes.
   */
  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());                   // magic
    out.writeInt(in.readInt());                   // minor, major
    int n = in.readUnsignedShort();
    out.writeShort(n);
    // Pool indexes start at 1, and n is one more than the number of slots.
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: { byte[] s = new byte[in.readUnsignedShort()]; in.readFully(s);
                  s = replace(s); out.writeShort(s.length); out.write(s); break; }
        case 5: case 6: out.writeLong(in.readLong()); i++; break;  // long, double: two slots
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    in.transferTo(out);                           // the rest holds indexes, no offsets
    return bo.toByteArray();
  }

  /**
   * One left-to-right pass per pair, without overlaps; for example
   * "Lorg/jetbrains/kotlin/com/intellij/psi/PsiElement;" becomes "Lcom/intellij/psi/PsiElement;".
   */
  static byte[] replace(byte[] s) {
    for (int k = 0; k < FROM.length; k++) {
      ByteArrayOutputStream r = new ByteArrayOutputStream(s.length);
      int i = 0;
      while (i < s.length) {
        if (startsWith(s, i, FROM[k])) { r.writeBytes(TO[k]); i += FROM[k].length; } else r.write(s[i++]);
      }
      s = r.toByteArray();
    }
    return s;
  }

  static boolean startsWith(byte[] s, int at, byte[] p) {
    // A prefix running past the end of the string cannot match.
    if (at + p.length > s.length) return false;
    for (int j = 0; j < p.length; j++) if (s[at + j] != p[j]) return false;
    return true;
  }
}
