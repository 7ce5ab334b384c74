/*
 * Keeps each reply in a file of its own and reads it back from disk on every look-up; unlike the
 * library's cache, which prunes old entries once its folder passes a maximum size, this stub sets
 * no size limit, so the folder only grows.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;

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
 * the CacheDirSupplier gives, named by the key's hash.
 */
public class DiskBasedCache implements Cache {
    public final CacheDirSupplier mRootDirectorySupplier;

    public DiskBasedCache(CacheDirSupplier folder) {
        mRootDirectorySupplier = folder;
    }

    @Override
    public synchronized void initialize() {
        mRootDirectorySupplier.get().mkdirs();
    }

    private File file(String key) {
        return new File(mRootDirectorySupplier.get(), Integer.toHexString(key.hashCode()));
    }

    @Override
    public synchronized Entry get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            Entry entry = new Entry();
            entry.etag = in.readBoolean() ? in.readUTF() : null;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            entry.responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            entry.allResponseHeaders = new ArrayList<>();
            for (int count = in.readInt(); count > 0; count--) {
                String name = in.readUTF();
                String value = in.readUTF();
                entry.responseHeaders.put(name, value);
                entry.allResponseHeaders.add(new AbstractMap.SimpleEntry<>(name, value));
            }
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeUTF(key);
            out.writeBoolean(entry.etag != null);
            if (entry.etag != null) {
                out.writeUTF(entry.etag);
            }
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            out.writeInt(entry.allResponseHeaders.size());
            for (Map.Entry<String, String> header : entry.allResponseHeaders) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            file(key).delete();
        }
    }
}
