package com.callelia.fitness.business.download.db;

public class DownloadDaoHelper {
}
