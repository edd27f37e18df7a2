/*
 * Reads a whole UTF-8 text file into one string, or gives an empty string when it cannot be
 * opened.
 */
package android.Wei;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * Title: 关于文件的一些常用的操作。 <br/>
 * Description: 关于文件的一些常用的操作。 <br/>
 */
public class FileOper {
	/** 读取文本文件的全部内容,如果该文件不存在,则返回空字符串 */
	public static String dealFile(String path) {
		try (Scanner in = new Scanner(new File(path), "UTF-8")) {
			// The \\A delimiter makes next() return the entire input; an empty file has no token,
			// so the result is "".
			return in.useDelimiter("\\A").hasNext() ? in.next() : "";
		} catch (IOException e) {
			return "";
		}
	}
}
