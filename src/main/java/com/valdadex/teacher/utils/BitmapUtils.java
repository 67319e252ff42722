/*
 * Image files are decoded at a reduced size, turned upright from their EXIF orientation, and
 * re-encoded as JPEG at falling quality until they fit a byte limit. loadRotatedBitmap gets a
 * sample size from calcSampleSize, rounded by roundSampleSize, so the decoded pixel count stays
 * near the screen pixel count held in maxPixels. compressImageFile builds on loadRotatedBitmap and
 * writes its result into an app storage folder. loadScaledBitmap instead fits the image to a 480
 * by 800 box and hands it to compressToLimit, while saveBitmap writes any bitmap as full-quality
 * JPEG.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
	/**
	 * Pixel budget for loadRotatedBitmap, computed once when the class loads as screen width times
	 * height (1080 by 1920 gives 2,073,600); later display changes are not picked up.
	 */
	static final int maxPixels;
	static {
		maxPixels = DisplayUtils.getScreenWidth()*DisplayUtils.getScreenHeight();
	}

	/**
	 * Rounds the raw sample size up: values up to 8 become the next power of two (3 becomes 4, 5
	 * becomes 8), larger ones the next multiple of 8 (9 becomes 16).
	 */
	private static int roundSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = calcSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	/**
	 * 获取图像Exif属性
	 *
	 * @param filename
	 * @return
	 */
	public static int getExifRotation(String filename) {
		// Stays 0 when the file has no orientation tag, uses a flip or transpose value not handled
		// below, or cannot be read.
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(filename);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_NORMAL:
					rotation = 0;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/**
	 * 压缩图片，使大小小于100kb
	 *
	 * @param image
	 * @return
	 */
	public static Bitmap compressToLimit(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Quality runs 100, then 90, 80 down to 0 while the size in whole kilobytes exceeds 100;
		// with integer division the loop stops at any size under 103,424 bytes, and after quality
		// 0 it stops whatever the size.
		int options = 90;
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The returned bitmap keeps the source's pixel dimensions but carries the JPEG losses of
		// the last encoding.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * 压缩图片文件
	 *
	 * @param context
	 * @param srcFilePath
	 * @param type
	 * @return
	 */
	public static String compressImageFile(Context context, String srcFilePath, long type) {
		// Stays null when decoding fails or an IOException or OutOfMemoryError is caught, and null
		// is then returned.
		String destFilePath = null;

		if (srcFilePath.startsWith("file://")) { // 如果是以file://开头，需要去除前缀
			srcFilePath = srcFilePath.substring("file://".length(), srcFilePath.length());
		}

		File srcFile = new File(srcFilePath);

		if (srcFile.length() > 300 * 1024) {
			try {
				// 加载原图片
				Bitmap scr = loadRotatedBitmap(srcFilePath);
				if (scr == null) {
					return destFilePath;
				}

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int options = 100;
				// 这里压缩100%，把压缩后的数据存放到baos中
				scr.compress(Bitmap.CompressFormat.JPEG, options, baos);

				// 循环判断如果压缩后图片是否大于300kb,大于继续压缩
				while (baos.toByteArray().length > 300 * 1024) {

					options -= 10;// 每次都减少10

					// Quality goes 100, 90 down to 10; on reaching 0 the loop stops, so the
					// written data may still exceed 300 KB.
					if(options <= 0){
						break;
					}

					// 重置baos即清空baos
					baos.reset();
					// 这里压缩options%，把压缩后的数据存放到baos中
					scr.compress(Bitmap.CompressFormat.JPEG, options, baos);
				}

				// 压缩后存放到本地
				// 获取压缩后图片文件名
				File file = new File(StorageUtil.getAppFile(context, String.valueOf(type)), srcFile.getName());
				// 生成文件
				FileOutputStream fos = new FileOutputStream(file);
				try {
					// 写入文件
					fos.write(baos.toByteArray());
					// flush
					fos.flush();
				} finally {
					// 关闭流
					fos.close();
				}

				// The written file keeps the source file's name inside the folder for this type;
				// an existing file of that name there is overwritten by FileOutputStream.
				destFilePath = StorageUtil.getAppFilePath(context, String.valueOf(type)) + "/" + srcFile.getName();

				// Reached only after a successful write; on a caught exception the bitmap is left
				// to the garbage collector.
				scr.recycle();
				System.gc();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// 压缩失败时为null
			return destFilePath;
		}

		return srcFilePath;
	}

	/**
	 * 保存图片
	 *
	 * @param bitmap
	 * @param imagePath
	 * @return
	 */
	public static boolean saveBitmap(Bitmap bitmap, String imagePath) {
		File imageFile;
		OutputStream out = null;
		boolean isSuccess = false;

		// A null bitmap returns false without touching the file.
		if (bitmap != null) {
			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			imageFile = new File(imagePath);
			// Any existing file at the path is removed and an empty one created; if creation
			// throws, false is returned at once.
			if (imageFile.exists()) {
				imageFile.delete();
			}
			try {
				imageFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return isSuccess;
			}

			try {
				out = new FileOutputStream(imagePath);
				// The result is compress's own success flag at full JPEG quality; the stream is
				// closed in finally either way.
				isSuccess = bitmap.compress(format, 100, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return isSuccess;
	}

	/**
	 * -1 for either limit means no limit. lowerBound is the smallest factor that brings w*h under
	 * maxNumOfPixels (4000 by 3000 with 2,073,600 gives ceil(sqrt(5.79)) = 3); upperBound is the
	 * largest factor keeping both sides at least minSideLength, or 128. With only a pixel limit,
	 * as loadRotatedBitmap passes, the result is lowerBound.
	 */
	private static int calcSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound =
			(maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w*h/maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min
			(Math.floor(w/minSideLength), Math.floor(h/minSideLength));

		// When the bounds conflict, the pixel limit wins.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	public static Bitmap loadRotatedBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight; the second decodes pixels at the
		// chosen sample size, so the 4000 by 3000 example loads at 1000 by 750 with size 4.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inSampleSize = BitmapUtils.roundSampleSize(options, -1, maxPixels);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		int rotation = BitmapUtils.getExifRotation(filePath);
		// A non-zero rotation yields a new filtered copy; width and height swap for 90 and 270.
		if (rotation != 0) {
			Matrix mat = new Matrix();
			mat.postRotate(rotation);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
		}
		return bitmap;
	}


	/**
	 * 加载图片
	 * @param filePath
	 * @return
	 */
	public static Bitmap loadScaledBitmap(String filePath) {
		BitmapFactory.Options newOpts = new BitmapFactory.Options();

		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, newOpts);

		// 真正要加载图片
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		//设置缩放比例
		float ww = 480f;
		float hh = 800f;

		int be = 1;

		// Only the longer side is tested against its box: 3000 by 2000 gives 3000/480 = 6, 1200 by
		// 1600 gives 1600/800 = 2, and a square image stays at 1 because neither branch matches.
		if (w > h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}

		if (be <= 0) {
			be = 1;
		}

		// 缩放比例
		newOpts.inSampleSize = be;

		Bitmap bitmap = BitmapFactory.decodeFile(filePath, newOpts);

		// The sampled bitmap is then re-encoded under the 100 KB limit.
		return compressToLimit(bitmap);
	}
}
