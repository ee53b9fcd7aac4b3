package com.jaldanix.base.provider

import androidx.core.content.FileProvider

/**
 * 请在外部<application/>根节点下补充节点信息
 *  <provider
 *           android:name="com.jaldanix.base.provider.BaseFileProvider"
 *           android:authorities="${applicationId}.fileProvider"
 *           android:exported="false"
 *           android:grantUriPermissions="true"
 *           tools:replace="name,authorities,exported,grantUriPermissions">
 *           <meta-data
 *               android:name="android.support.FILE_PROVIDER_PATHS"
 *               android:resource="@xml/file_paths"
 *               tools:replace="name,resource" />
 *  </provider>
 *
 * 创建file_paths.xml于模块/res/xml/目录下
 * <?xml version="1.0" encoding="utf-8"?>
 * <paths xmlns:android="http://schemas.android.com/apk/res/android">
 *
 *     <!-- 缓存 交换文件夹 -->
 *     <cache-path name="share_cache" path="." />
 *
 * </paths>
 */
class BaseFileProvider : FileProvider()
