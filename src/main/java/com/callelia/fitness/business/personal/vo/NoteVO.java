package com.callelia.fitness.business.personal.vo;

public class NoteVO {
}
