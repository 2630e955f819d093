package com.callelia.fitness.business.download.db.models;

public class DownloadAlbumModel {
}
