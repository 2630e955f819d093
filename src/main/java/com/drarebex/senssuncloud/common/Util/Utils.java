/*
 * Turns Java-serializable objects into Base64 text and back, and works out ages from dates. The
 * writers serialize with ObjectOutputStream into a byte buffer and Base64-encode it. The readers
 * decode the text and feed it to ObjectInputStream, so reading needs the same classes on the
 * classpath. The readers print stream and class errors instead of throwing, and then return null.
 * parse and getAge form a separate path: a yyyy-MM-dd string becomes a Date, and a Date becomes an
 * age in whole years.
 */
package com.drarebex.senssuncloud.common.Util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    private static final String TAG = "Utils";
    public static final String DEVINFO_TO_WIFISCALE_TAG = "devinfo_to_wifiscale";
    public static final String ONLY_DISTRIBUTIONG = "only_distribution";

    public Utils() {
    }

    /**
     * Serializes the list together with its elements, which must all be Serializable, then
     * Base64-encodes the bytes with flag 0 (Base64.DEFAULT); String2SceneList reverses it.
     */
    public static String SceneList2String(ArrayList scenelist) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;

        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            objectOutputStream.writeObject(scenelist);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT output can contain line breaks, and the readers decode with the same
        // flag, which accepts them.
        String scenestring = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));

        try {
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return scenestring;
    }

    /**
     * Same steps as SceneList2String for any single object; String2Scene reads the result back.
     */
    public static String Scene2String(Object scene) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;

        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            objectOutputStream.writeObject(scene);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String scenestring = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));

        try {
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return scenestring;
    }

    /**
     * Reverses SceneList2String: decodes the text, reads one object and casts it to ArrayList, so
     * the text must come from a serialized list.
     */
    public static ArrayList String2SceneList(String scenestring) {
        ArrayList scenelist = null;
        byte[] mobileBytes = Base64.decode(scenestring.getBytes(), 0);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream objectInputStream = null;

        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the stream header could not be read, the stream stays null and null is returned
        // before any read is tried.
        if (objectInputStream == null) {
            return scenelist;
        }

        try {
            scenelist = (ArrayList)objectInputStream.readObject();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            objectInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return scenelist;
    }

    /**
     * A null input returns null at once; any other input goes through the same decode-and-read
     * steps as String2SceneList.
     */
    public static Object String2Scene(String scenestring) {
        if (scenestring == null) {
            return null;
        } else {
            byte[] mobileBytes = Base64.decode(scenestring.getBytes(), 0);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
            ObjectInputStream objectInputStream = null;
            Object scene = null;

            try {
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (objectInputStream == null) {
                return scene;
            }

            try {
                scene = objectInputStream.readObject();
            } catch (OptionalDataException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                objectInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return scene;
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * callers. The result is midnight of that day in the default time zone, and a ParseException
     * is thrown when the start of the text doesn't match yyyy-MM-dd.
     */
    public static Date parse(String strDate) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(strDate);
    }

    /**
     * Counts whole years from birthDay to now. It takes the year difference and subtracts one when
     * this year's birthday month and day have not yet been reached.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        // birthdays in the future are rejected
        if(cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It\'s unbelievable!");
        } else {
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based) and DAY_OF_MONTH. Today's
            // values must be read before the same Calendar is reset to birthDay.
            int yearNow = cal.get(1);
            int monthNow = cal.get(2);
            int dayOfMonthNow = cal.get(5);
            cal.setTime(birthDay);
            int yearBirth = cal.get(1);
            int monthBirth = cal.get(2);
            int dayOfMonthBirth = cal.get(5);
            int age = yearNow - yearBirth;
            // Example: the birthday is month index 5, day 20, and now is month index 5, day 10.
            // The months are equal and 10 < 20, so a year difference of 30 becomes 29. If now were
            // month index 6, the age would stay 30.
            if(monthNow <= monthBirth) {
                if(monthNow == monthBirth) {
                    if(dayOfMonthNow < dayOfMonthBirth) {
                        --age;
                    }
                } else {
                    --age;
                }
            }

            return age;
        }
    }
}
