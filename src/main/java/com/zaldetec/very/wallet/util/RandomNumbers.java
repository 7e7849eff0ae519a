/*
 * Draws count distinct integers from 1 to range inclusive and returns them sorted ascending.
 */
package com.zaldetec.very.wallet.util;

import java.util.Arrays;
import java.util.Random;

public final class RandomNumbers {
	public static int[] randomDistinct(int count, int range){
		int[] r = new int[count];
		Random rnd = new Random();
		for(int i=0; i<count; i++){
			boolean isSame = false;
			r[i] = rnd.nextInt(range)+1;
			for(int j=0; j<i; j++){
				if(r[j] == r[i]){
					isSame = true;
					break;
				}
			}
			if(isSame){
				// A duplicate undoes the step so the same slot is drawn again. If count exceeds
				// range, this loop never ends.
				i--;
				continue;
			}
		}

		Arrays.sort(r);

		return r;
	}
}
