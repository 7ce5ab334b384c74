package app.config;

import c.a.b.b_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the request-queue library's disk cache: one file an entry, in the folder that
 * j gives, named by the key's hash.
 */
public class d_2 implements b_2 {
    public final j a;

    public d_2(j folder) {
        a = folder;
    }

    @Override
    public synchronized void c() {
        a.a().mkdirs();
    }

    private File file(String key) {
        return new File(a.a(), Integer.toHexString(key.hashCode()));
    }

    @Override
    public synchronized a_2 a(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            a_2 entry = new a_2();
            entry.b = in.readBoolean() ? in.readUTF() : null;
            entry.c = in.readLong();
            entry.d = in.readLong();
            entry.e = in.readLong();
            entry.f = in.readLong();
            entry.g = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            entry.h = new ArrayList<>();
            for (int count = in.readInt(); count > 0; count--) {
                String name = in.readUTF();
                String value = in.readUTF();
                entry.g.put(name, value);
                entry.h.add(new AbstractMap.SimpleEntry<>(name, value));
            }
            entry.a = new byte[in.readInt()];
            in.readFully(entry.a);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void b(String key, a_2 entry) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeUTF(key);
            out.writeBoolean(entry.b != null);
            if (entry.b != null) {
                out.writeUTF(entry.b);
            }
            out.writeLong(entry.c);
            out.writeLong(entry.d);
            out.writeLong(entry.e);
            out.writeLong(entry.f);
            out.writeInt(entry.h.size());
            for (Map.Entry<String, String> header : entry.h) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.a.length);
            out.write(entry.a);
        } catch (IOException e) {
            file(key).delete();
        }
    }
}
