package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.io.Serializable;

public class SchemeRecomDto implements Serializable {
}
