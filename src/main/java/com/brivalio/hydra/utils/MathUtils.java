/*
 * Small numeric helpers: absolute differences for each primitive type and arithmetic means of
 * boxed number lists.
 */
package com.brivalio.hydra.utils;

import java.util.List;

public class MathUtils {

	/**
	 * Returns the absolute gap, so getDistance(3, 7) and getDistance(7, 3) both give 4.
	 */
	public static double getDistance(double double1, double double2) {

		if (double1 > double2)
			return (double1 - double2);
		else
			return (double2 - double1);

	}

	public static float getDistance(float float1, float float2) {

		if (float1 > float2)
			return (float1 - float2);
		else
			return (float2 - float1);

	}

	public static int getDistance(int int1, int int2) {

		if (int1 > int2)
			return (int1 - int2);
		else
			return (int2 - int1);

	}

	public static long getDistance(long long1, long long2) {

		if (long1 > long2)
			return (long1 - long2);
		else
			return (long2 - long1);

	}

	/**
	 * Sums into a Double, then divides by the count: [2, 4, 9] gives 15 / 3 = 5.0, while an empty
	 * list divides 0.0 by 0 and yields NaN.
	 */
	public static double averageDouble(List<Double> numbers) {
		Double average = 0D;
		for (Double number : numbers)
			average += number;
		return average / numbers.size();
	}

	public static double averageLong(List<Long> numbers) {
		// Each Long widens to double when added, so the mean keeps its fraction: [1, 2] gives 1.5.
		Double average = 0D;
		for (Long number : numbers)
			average += number;
		return average / numbers.size();
	}

}
