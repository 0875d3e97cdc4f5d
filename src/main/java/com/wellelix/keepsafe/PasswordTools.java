/*
 * Static helpers for random passwords and a coarse strength rating. generate draws each character
 * independently from a SecureRandom and keeps its last output in a static field that
 * getGeneratedPassword returns, so every caller in the process shares that state. rateStrength
 * scores the length and the kinds of characters present, then maps the score to "bad", "good" or
 * "high".
 */
package com.wellelix.keepsafe;

import java.security.SecureRandom;
import java.util.Random;

public class PasswordTools {

    private static final Random random = new SecureRandom();

    private static String generatedPassword;

    public static String getGeneratedPassword() {
        return generatedPassword;
    }

    public static String generate(int length, String characterSet) {

        generatedPassword = "";

        // Lengths above 128 become 128; a zero or negative length skips the loop and returns an
        // empty string.
        if (length > 128) { // if length is greater than 128 just trim it
            length = 128;
        }
        int lengthOfCharacterSet = characterSet.length();

        for(int i = 0; i < length; i++) {
            // nextDouble lies in [0, 1), so index runs from 0 to the set's length minus one; with
            // 62 characters, 0.5 gives index 31. An empty characterSet makes substring(0, 1)
            // throw.
            int index = (int) (random.nextDouble() * lengthOfCharacterSet);
            generatedPassword += characterSet.substring(index, index+1);
        }

        return generatedPassword;
    }

    boolean enabled = false;

    public static String rateStrength(String password) {
        String returnValue = null;
        int lengthOfPassword = password.length();

        int safetyScore = 0;

        // Length gives one to three points: 5 or fewer characters score 1, 6 to 10 score 2, and 11
        // or more score 3; an empty password scores 1.
        if (lengthOfPassword <= 5) {
            safetyScore++;
        }
        else if (lengthOfPassword <= 10) {
            safetyScore+=2;
        }
        else {
            safetyScore+=3;
        }

        boolean hasLetter = false;
        boolean hasUpper = false;
        boolean hasNumber = false;
        boolean hasMinus = false;
        boolean hasOther = false;

        for(int i = 0; i < lengthOfPassword; i++) {
            char currentCharacter = password.charAt( i );

            // The ranges are ASCII a-z, A-Z and 0-9, then '_' or '@' under the hasMinus flag; each
            // class adds its point only the first time it appears, and any other character,
            // including non-ASCII, adds two points once.
            if(currentCharacter >= 97 && currentCharacter <= 122) {
                if(!hasLetter) {
                    safetyScore++;
                }
                hasLetter = true;
            }

            else if(currentCharacter >= 65 && currentCharacter <= 90) {
                if(!hasUpper) {
                    safetyScore++;
                }
                hasUpper = true;
            }

            else if(currentCharacter >= 48 && currentCharacter <= 57) {
                if(!hasNumber) {
                    safetyScore++;
                }
                hasNumber = true;
            }

            else if(currentCharacter == 95 || currentCharacter == 64) {
                if(!hasMinus) {
                    safetyScore++;
                }
                hasMinus = true;
            }

            else {
                if(!hasOther) {
                    safetyScore+=2;
                }
                hasOther = true;
            }

        }

        // The score always lands between 1 and 9, so one branch always applies and the result is
        // never null. For example, "abc" scores 1 + 1 = 2 and is "bad", while the 11-character
        // "Abc12345_x!" scores 3 + 1 + 1 + 1 + 1 + 2 = 9 and is "high".
        if(safetyScore <= 3) {
            returnValue = "bad";
            System.out.println("low security password");
        }

        else if(safetyScore <= 6) {
            returnValue = "good";
            System.out.println("medium security password");
        }

        else if(safetyScore <= 9) {
            returnValue = "high";
            System.out.println("high security password");
        }

        return returnValue;
    }

}
