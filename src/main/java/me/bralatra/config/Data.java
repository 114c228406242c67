/*
 * Keeps a second key-value text file with the same line format and methods as Config, but with its
 * own static file and separator, so load must run before any other call. A missing file is created
 * empty, with no defaults. Writes read the whole file and write it back with "\r\n" line ends, and
 * reads return the first line whose text before the separator equals the key. Exceptions are
 * caught and dropped, which leaves getValue returning the empty string.
 */
package me.bralatra.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Data {
	/**
	 * Static and shared by all Data instances, and set only by load.
	 */
	public static File db;
	public static String splitSymbol;

	public void load(String folderpath, String path, String symbol) {
		File fold = new File(folderpath);
		db = new File(path);
		splitSymbol = symbol;
		if (!db.exists()) {
			try {
				// mkdir creates only the last folder level, so the parent path must already exist.
				fold.mkdir();
				db.createNewFile();
				return;
			} catch (Exception e) {
			}
		}

	}

	public void backup(String backup) {

		try {
			String content = "";
			File back = new File(backup);
			BufferedReader read = new BufferedReader(new FileReader(db));
			BufferedWriter write = new BufferedWriter(new FileWriter(back));
			String line;

			for (line = read.readLine(); line != null; line = read.readLine()) {

				content += line + "\r\n";

			}
			// An empty data file gives an empty backup.
			content = content.substring(0, Math.max(0, content.length() - 2));
			write.write(content);
			read.close();
			write.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The new line goes after the old content, so an existing key gains a duplicate that getValue
	 * never reaches.
	 */
	public void addValue(String key, String value) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String line;
			String content = "";
			for (line = reader.readLine(); line != null; line = reader.readLine()) {

				content += line + "\r\n";

			}
			reader.close();
			BufferedWriter write = new BufferedWriter(new FileWriter(db));
			write.append(content + key + splitSymbol + value + "\r\n");
			write.close();
		} catch (Exception e) {
		}

	}

	public void removeValue(String key) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String line;
			String content = "";
			String getKey = "";
			for (line = reader.readLine(); line != null; line = reader.readLine()) {
				// A line without the separator has the empty key and is kept.
				getKey = line.substring(0, Math.max(0, line.indexOf(splitSymbol)));
				if (!getKey.equals(key)) {
					content += line + "\r\n";
				}
			}
			reader.close();
			BufferedWriter write = new BufferedWriter(new FileWriter(db));
			write.write(content);
			write.close();
		} catch (Exception e) {
		}

	}

	public void setValue(String key, String value) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String line;
			String content = "";
			String getKey = "";
			for (line = reader.readLine(); line != null; line = reader.readLine()) {
				// With "=", the line "home=1,2" gives key "home", and setValue("home", "3") writes
				// "home=3" in its place.
				getKey = line.substring(0, Math.max(0, line.indexOf(splitSymbol)));
				if (getKey.equals(key)) {
					content += getKey + splitSymbol + value + "\r\n";
				} else {
					content += line + "\r\n";
				}
			}
			reader.close();
			BufferedWriter write = new BufferedWriter(new FileWriter(db));
			write.write(content);
			write.close();
		} catch (Exception e) {
		}
	}

	public String getValue(String key) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String line;
			String getKey = "";
			for (line = reader.readLine(); line != null; line = reader.readLine()) {
				getKey = line.substring(0, Math.max(0, line.indexOf(splitSymbol)));
				if (getKey.equals(key)) {
					reader.close();
					// Only one character after the separator's start is skipped, which fits the
					// one-character "=" passed by Main.
					return line.substring(line.indexOf(splitSymbol) + 1, line.length()).replaceAll("\r\n", "");
				}
			}
			reader.close();
			return "";
		} catch (Exception e) {
		}
		return "";

	}

}
