/*
 * Stores string values by key in a plain text file, one key, separator and value per line. load
 * must run first, because it sets the static file and separator that every other method in every
 * instance reads. On a missing file it creates the folder and file and fills in defaults through
 * Prepare. Writes read the whole file and write it back with "\r\n" after each line, while reads
 * stop at the first matching key. I/O exceptions are caught and ignored, so getValue then returns
 * the empty string.
 */
package me.bralatra.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Config {

	/**
	 * Static, so the Config object in Prepare sees the file that load sets here.
	 */
	public static File db;
	public static String splitSymbol;

	public void load(String folderpath, String path, String symbol) {
		File fold = new File(folderpath);
		db = new File(path);
		splitSymbol = symbol;
		// An existing file is kept as it is, and only a newly created one gets the defaults.
		if (!db.exists()) {
			try {
				fold.mkdir();
				db.createNewFile();
				Prepare.prepareConfig();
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
			// Drops the final "\r\n". An empty source gives an empty backup.
			content = content.substring(0, Math.max(0, content.length() - 2));
			write.write(content);
			read.close();
			write.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Appends without looking for the key, so adding a key twice leaves duplicates and getValue
	 * returns the first one.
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
				// The key is the text before the first separator. A line without one, such as a
				// blank line, has the empty key and is kept.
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

	/**
	 * Rewrites every line whose key matches, and a key that is not in the file is not added.
	 */
	public void setValue(String key, String value) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String line;
			String content = "";
			String getKey = "";
			for (line = reader.readLine(); line != null; line = reader.readLine()) {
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
					// The value starts one character past the separator, so with "=" the line
					// "a=b=c" gives key "a" and value "b=c".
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
