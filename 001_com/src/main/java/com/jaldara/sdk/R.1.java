package com.jaldara.sdk;

/**
 * 自动生成
 *   - 用于管理资源
 *   请勿编辑
 *   如果要修改请修改资源文件并使用默认打包工具
 *   将值写入本文件里面
 */
public final class R {

} // end class
