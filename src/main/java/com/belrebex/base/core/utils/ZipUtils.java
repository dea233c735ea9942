/*
 * Extracts zip archives into a directory, either from a file path through ZipFile or from an app
 * asset streamed through ZipInputStream. Both methods join the destination with each entry name
 * and pass the result to ensureInsideDir before creating any directory or file for that entry. A
 * rejected entry throws IOException and ends the run, and entries already extracted stay on disk.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * zip 解压文件
 */
public class ZipUtils {

	/**
	 * 缓冲区大小
	 */
	private static final int BUFFER_SIZE = 4096;

	/**
	 * 解压Zip文件 把解压后的文件写入目标地址，重新组成文件夹格式
	 * 
	 * @param zipPath
	 * @param descDir
	 */
	@SuppressWarnings("rawtypes")
	public static void unZipFiles(String zipPath, String descDir) throws IOException {
		File zipFile = new File(zipPath);
		ZipFile zip = new ZipFile(zipFile);
		try {
		File pathFile = new File(descDir);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}

		// Entries come in archive order. A directory entry such as "a/b/" gives newFile
		// "dest/a/b/", so the parent step below creates "dest/a/b" itself and the isDirectory
		// check then skips it. A file entry such as "a/c.txt" creates "dest/a" and then writes the
		// file.
		for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
			ZipEntry entry = (ZipEntry) entries.nextElement();

			String zipEntryName = entry.getName();

			// Every asterisk in the joined path becomes a slash before the containment check, so
			// the check sees the same path that is later created.
			String newFile = (descDir + "/" + zipEntryName).replaceAll("\\*", "/");
			ensureInsideDir(descDir + "/", newFile, zipEntryName);
			File file = new File(newFile.substring(0, newFile.lastIndexOf('/')));
			if (!file.exists()) {
				file.mkdirs();// 创建文件夹
			}

			// 读写文件
			File fileSec = new File(newFile);
			// This also skips a file entry whose target path already exists as a directory.
			if (fileSec.isDirectory()) {
				continue;
			}
			// An existing file at this path is overwritten. The entry stream is opened only for
			// file entries, and both streams and the ZipFile are closed on every path.
			InputStream in = zip.getInputStream(entry);
			try {
				FileOutputStream out = new FileOutputStream(newFile);
				try {
					byte[] buff = new byte[BUFFER_SIZE];
					int len;
					// read returns -1 at the end of the entry, and the loop stops on any value
					// that is not above zero.
					while ((len = in.read(buff)) > 0) {
						out.write(buff, 0, len);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}

		}
		} finally {
			zip.close();
		}
	}

	/**解压assets目录中的zip文件
	 * @param context
	 * @param fileName  assets目录下的zip文件路径
	 * @param destPath  目标文件路径
	 */
	public static void unZipAssetsFolder(Context context,
										 String fileName, String destPath) throws Exception {
		InputStream in = context.getAssets().open(fileName);
		ZipInputStream zipInputStream = new ZipInputStream(in);
		try {
		ZipEntry zipEntry=null;
		// getNextEntry positions the stream at the next entry's data, so each read loop below
		// consumes only that entry and returns -1 at its end.
		while ((zipEntry=zipInputStream.getNextEntry())!=null){
			String entryname=zipEntry.getName();
			//是目录，就创建目录
			if(zipEntry.isDirectory()){
				//获取部件的文件夹名
				String  dirstr = entryname.substring(0, entryname.length() - 1);

				String folder = destPath+File.separator+dirstr;
				ensureInsideDir(destPath + File.separator, folder, entryname);
				File folderFile=new File(folder);
				folderFile.mkdirs();//创建目录
			}else{
				ensureInsideDir(destPath + File.separator, destPath + File.separator + entryname, entryname);
				Log.e("tag",destPath + File.separator + entryname);
				File targetFile = new File(destPath + File.separator + entryname);
				if (!targetFile.exists()) {
					Log.e("tag","Create the file:" + destPath + File.separator + entryname);
					// Creates missing intermediate folders, which are needed when the archive
					// lists no separate directory entry for them.
					targetFile.getParentFile().mkdirs();
					targetFile.createNewFile();
				}
				// Opening the stream truncates an existing file, so earlier content is replaced
				// either way.
				FileOutputStream fos=new FileOutputStream(targetFile);
				try {
					byte buffer[]=new byte[1024];

					int len;
					while ((len=zipInputStream.read(buffer))!=-1){
						fos.write(buffer,0,len);
						fos.flush();
					}
				} finally {
					fos.close();
				}
			}
		}
		} finally {
			// Closing the ZipInputStream also closes the asset stream it wraps.
			zipInputStream.close();
		}
	}

	/**
	 * Resolves both paths canonically, so "..", "." and symbolic links are followed before
	 * comparing. It accepts the base itself or anything beneath the base plus a separator.
	 * Example: base "/data/out" with entry "../x" resolves to "/data/x", which fails the
	 * "/data/out/" prefix and throws. The added separator also stops "/data/outside" from passing
	 * as a path under "/data/out".
	 */
	private static void ensureInsideDir(String baseDir, String path, String entryName) throws IOException {
		String basePath = new File(baseDir).getCanonicalPath();
		String targetPath = new File(path).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target dir: " + entryName);
		}
	}
}
