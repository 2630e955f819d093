package com.callelia.fitness.business.personal;

public class TalkActivity {
}
