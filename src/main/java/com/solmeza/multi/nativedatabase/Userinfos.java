/*
 * Mutable bean for the user's profile, built either all at once through the ten-argument
 * constructor or field by field through setters; the no-argument constructor leaves the name null
 * and every int at 0.
 */
package com.solmeza.multi.nativedatabase;

/**
 * The user as told to the IDO band; kept by UserinfosDao.
 */
public class Userinfos {
    private int userId;
    /**
     * The only reference field, so it is the one value that can be null.
     */
    private String userName;
    private int height;
    private int weight;
    /**
     * gender, year, month, day, sportData and sleepData are plain ints; nothing here checks their
     * ranges or codes.
     */
    private int gender;
    private int year;
    private int month;
    private int day;
    private int sportData;
    private int sleepData;

    public Userinfos() {
    }

    /**
     * Arguments follow field order: id, name, height, weight, gender, year, month, day, sportData,
     * sleepData. Nine of the ten are ints, so swapping two of them still compiles without any
     * warning.
     */
    public Userinfos(int userId, String userName, int height, int weight, int gender, int year, int month, int day, int sportData, int sleepData) {
        this.userId = userId;
        this.userName = userName;
        this.height = height;
        this.weight = weight;
        this.gender = gender;
        this.year = year;
        this.month = month;
        this.day = day;
        this.sportData = sportData;
        this.sleepData = sleepData;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSportData() {
        return sportData;
    }

    public void setSportData(int sportData) {
        this.sportData = sportData;
    }

    public int getSleepData() {
        return sleepData;
    }

    public void setSleepData(int sleepData) {
        this.sleepData = sleepData;
    }
}
