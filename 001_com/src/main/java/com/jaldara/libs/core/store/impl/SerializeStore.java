package com.jaldara.libs.core.store.impl;

import com.jaldara.libs.core.security.AesStoreSecurity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 目录存储: 每个对象一个文件(文件名为id), security不为null时加密
 */
public class SerializeStore {

	protected final File dir;

	protected final AesStoreSecurity security;

	public SerializeStore(String path, AesStoreSecurity security) {
		this.dir = new File(path);
		this.security = security;
		dir.mkdirs();
	}

	protected byte[] toBytes(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		return bytes.toByteArray();
	}

	protected Object fromBytes(byte[] data, Class<?> type) throws Exception {
		return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
	}

	public void save(Object object, String id) {
		try {
			byte[] data = toBytes(object);
			FileOutputStream out = new FileOutputStream(new File(dir, id));
			out.write(security == null ? data : security.encrypt(data));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Object read(File file, Class<?> type) throws Exception {
		FileInputStream in = new FileInputStream(file);
		byte[] data = new byte[(int) file.length()];
		in.read(data);
		in.close();
		return fromBytes(security == null ? data : security.decrypt(data), type);
	}

	public Serializable load(String id) {
		try {
			return (Serializable) read(new File(dir, id), null);
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> loadAll(Class<T> type) {
		List<T> list = new ArrayList<T>();
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				try {
					list.add((T) read(f, type));
				} catch (Exception e) {
					e.printStackTrace();
				}
		return list;
	}

	public List<Serializable> loadAll() {
		return loadAll(Serializable.class);
	}

	public void deleteAll() {
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
	}
}
