/*
 * Rewrites an APK in place so that, inside package 0x7f, every resource id with type a becomes
 * type b and every id with type b becomes type a. main copies each zip entry to a sibling .tmp
 * file. On the way, resources.arsc goes through table and binary XML entries go through xml. Both
 * walk little-endian chunks and patch the byte array in place, so the array they return is the one
 * passed in. The .tmp file replaces the APK only after every entry is written.
 */
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Swaps two type ids of the app package (0x7f) in an aapt-built resource APK: aapt v1 needs attr at type 0x01, the
 * hand-kept R files have it at 0x03. Usage: java ResTypeSwap.java APK 01 03
 */
public class ResTypeSwap {
    /**
     * The two type ids, parsed as hex. They must be set before table or xml runs, because swap and
     * pkg read them.
     */
    static int a, b;

    public static void main(String[] args) throws Exception {
        Path apk = Paths.get(args[0]);
        a = Integer.parseInt(args[1], 16);
        b = Integer.parseInt(args[2], 16);
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String n = e.getName();
                // An .xml entry goes to xml only if it is longer than 8 bytes and starts with
                // bytes 3, 0 (little-endian chunk type 0x0003, binary XML). Text XML and all other
                // entries are copied unchanged.
                if (n.equals("resources.arsc")) data = table(data);
                else if (n.endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) data = xml(data);
                ZipEntry o = new ZipEntry(n);
                o.setMethod(e.getMethod());
                // STORED entries need size, compressed size and CRC set before putNextEntry, so
                // they are recomputed from the possibly patched bytes. Deflated entries get these
                // values from ZipOutputStream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        // This runs only after both streams close without error. A failure leaves the original APK
        // untouched and a leftover .tmp file.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Only ids whose top byte is 0x7f change, and bits 16-23 hold the type. With a=1, b=3:
     * 0x7f010005 becomes 0x7f030005, 0x7f030005 becomes 0x7f010005, and 0x01010005 is returned as
     * is.
     */
    static int swap(int v) {
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >> 16) & 0xff;
        if (t == a) return (v & 0xff00ffff) | (b << 16);
        if (t == b) return (v & 0xff00ffff) | (a << 16);
        return v;
    }

    static void swapAt(ByteBuffer bb, int pos) {
        bb.putInt(pos, swap(bb.getInt(pos)));
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void value(ByteBuffer bb, int pos) {
        // Data types 1, 2, 7 and 8 are the reference and attribute kinds, whose data word is a
        // resource id. Values of any other type are left alone.
        int type = bb.get(pos + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) swapAt(bb, pos + 4);
    }

    /**
     * The header size in bytes 2-3 gives the offset of the first child chunk. Each child is
     * skipped by the size at +4, and only package chunks (0x0200) whose id at +8 is 0x7f are
     * patched.
     */
    static byte[] table(byte[] data) {
        ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int pos = bb.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = bb.getShort(pos) & 0xffff, size = bb.getInt(pos + 4);
            if (type == 0x0200 && bb.getInt(pos + 8) == 0x7f) pkg(bb, pos, size);
            pos += size;
        }
        return data;
    }

    static void pkg(ByteBuffer bb, int start, int size) {
        int header = bb.getShort(start + 2) & 0xffff;
        // The id (4 bytes) and a 256-byte name follow the 8-byte chunk header, so typeStrings is
        // read at start+268. It is the type string pool's offset from the package start.
        int typeStrings = bb.getInt(start + 8 + 4 + 256);
        // swap the offsets of the two type names (index = id - 1) in the type string pool
        int sp = start + typeStrings, spHeader = bb.getShort(sp + 2) & 0xffff;
        // With a=1 and b=3, the 4-byte offsets at sp+spHeader+0 and sp+spHeader+8 are exchanged.
        int ia = sp + spHeader + 4 * (a - 1), ib = sp + spHeader + 4 * (b - 1);
        int oa = bb.getInt(ia);
        bb.putInt(ia, bb.getInt(ib));
        bb.putInt(ib, oa);
        // Each typeSpec (0x0202) and type (0x0201) chunk stores its type id in the byte at +8.
        // Swapping that byte moves the whole chunk to the other id.
        int pos = start + header;
        while (pos < start + size) {
            int type = bb.getShort(pos) & 0xffff, hs = bb.getShort(pos + 2) & 0xffff, csize = bb.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = bb.get(pos + 8) & 0xff;
                if (id == a) bb.put(pos + 8, (byte) b);
                else if (id == b) bb.put(pos + 8, (byte) a);
            }
            // Only type chunks hold entries, and their values can reference the swapped ids.
            if (type == 0x0201) entries(bb, pos, hs);
            pos += csize;
        }
    }

    static void entries(ByteBuffer bb, int pos, int hs) {
        // count at +12 and entriesStart at +16 come from the type chunk header. The offset array
        // starts right after the header, hs bytes in.
        int count = bb.getInt(pos + 12), entriesStart = bb.getInt(pos + 16);
        boolean sparse = (bb.get(pos + 9) & 0x01) != 0;
        for (int i = 0; i < count; i++) {
            int off = bb.getInt(pos + hs + 4 * i);
            // A sparse slot holds the entry index in its low 16 bits and offset/4 in its high 16
            // bits, so a high half of 5 means byte offset 20. In dense tables, -1 marks a missing
            // entry.
            if (sparse) off = (off >>> 16) * 4;
            else if (off == -1) continue;
            int e = pos + entriesStart + off;
            int esize = bb.getShort(e) & 0xffff, flags = bb.getShort(e + 2) & 0xffff;
            // Flag bit 1 marks a map entry. The parent id at +8 is swapped, and the count at +12
            // gives how many 12-byte items follow the header. Each item is a name id followed by a
            // Res_value.
            if ((flags & 1) != 0) {
                swapAt(bb, e + 8);
                int n = bb.getInt(e + 12);
                for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                    swapAt(bb, m);
                    value(bb, m + 4);
                }
            } else {
                // A simple entry's Res_value follows directly after its esize-byte header.
                value(bb, e + esize);
            }
        }
    }

    static byte[] xml(byte[] data) {
        ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int pos = bb.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = bb.getShort(pos) & 0xffff, hs = bb.getShort(pos + 2) & 0xffff, size = bb.getInt(pos + 4);
            // The resource map chunk (0x0180) is an array of 4-byte attribute ids after its
            // header. Every id in it is passed to swap.
            if (type == 0x0180) {
                for (int p = pos + hs; p < pos + size; p += 4) swapAt(bb, p);
            } else if (type == 0x0102) {
                // In a start-element chunk, the attribute start, size and count sit at +8, +10 and
                // +12 of the extension. Each attribute's typed value lies 12 bytes in, after the
                // ns, name and rawValue fields.
                int ext = pos + hs;
                int attrStart = bb.getShort(ext + 8) & 0xffff, attrSize = bb.getShort(ext + 10) & 0xffff;
                int attrCount = bb.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) value(bb, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // A CDATA chunk (0x0104) holds a 4-byte string index and then a typed value.
                value(bb, pos + hs + 4);
            }
            pos += size;
        }
        return data;
    }
}
