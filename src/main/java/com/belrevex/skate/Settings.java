/*
 * Keeps whether sounds and music play in a static flag that screens check before playing, and sets
 * it with load from the .skate file.
 */
package com.belrevex.skate;

import com.nanaghartey.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Settings{

	public static boolean soundEnabled = true;

	// "false" in .skate turns sound off; a missing or unreadable file leaves it as it is
	public static void load(FileIO files){
		try(BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(".skate")))){
			// An empty file gives a null first line, which turns sound on.
			soundEnabled = !"false".equals(in.readLine());
		}catch(IOException e){

		}
	}
}
