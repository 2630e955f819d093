/*
 * Jigsaw kinds by photo count; ParserHelper reads templates under each constant's name.
 */
package com.callelia.fitness.util.tusdk.jigsaw.model;

/**
 * 拼图的类型，按图片张数分；名称即模板文件里的键。
 */
public enum JigsawType {
    ONE_PHOTO,
    TWO_PHOTO,
    THREE_PHOTO,
    FOUR_PHOTO
}
