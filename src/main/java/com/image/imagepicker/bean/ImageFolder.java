/*
 * Describes one folder of images by its name, path, cover image and image list, and treats two
 * folders as equal when path and name match ignoring case.
 */
package com.image.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * DESCRIPTION：图片文件夹实体
 */

public class ImageFolder implements Serializable {

	public String name;                                   //当前文件夹的名字
	public String path;                                   //当前文件夹的路径
	public ImageItem cover;                               //当前文件夹需要要显示的缩略图封面
	public ArrayList<ImageItem> images;                   //当前文件夹下所有图片的集合

	/** 重写文件夹类的equals方法, 根据{name,path}域判断两个文件夹类的对象是否相等. */
	@Override
	public boolean equals(Object o) {
		// If the cast fails, the exception is printed and Object's identity check decides instead.
		try {
			ImageFolder other = (ImageFolder) o;
			// With equal paths, "DCIM" and "dcim" count as the same folder.
			return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
    }
}
