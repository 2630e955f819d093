package com.callelia.fitness.qingplus.utils;

/**
 * 同 QJStringUtils（复制到剪贴板等）。
 */
public class QJUtils extends QJStringUtils {
}
