/*
 * Reads a text file into one string using the platform's default charset; readLine strips each
 * line terminator, so lines are joined with no separator, e.g. "a\nb" becomes "ab".
 */
package com.lannotec.mirror;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

	public String getStringFromFile (File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        BufferedReader buf = new BufferedReader(new InputStreamReader(fis));
        StringBuffer strBuf = new StringBuffer();
        String str;
        while ((str = buf.readLine()) != null) {
            strBuf.append(str);
        }
        buf.close();
        fis.close();
        return strBuf.toString();
	}

}
