package com.telnemex.model;

/**
 * 返回升级信息实体
 */
public class UpdateInfos {

	/**
	 * 返回版本号
	 */
	public String new_version;
	/**
	 * 返回apk下载链接
	 */
	public String download;
	/**
	 * 返回升级信息
	 */
	public String update_message;

}
