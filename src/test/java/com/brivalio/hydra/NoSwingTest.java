package com.brivalio.hydra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A class of its own, so that it knows the ticks since the start: NoSwing's timer runs every 20.
 */
public class NoSwingTest extends HydraTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		start();
	}

	@Test
	public void attacksWithoutSwingsAreAlertedByTheNextTimerRun()
	{
		run("join Nia", "join Ned", "tick 15", "packet Nia USE_ENTITY INTERACT");
		run(times(3, "packet Nia USE_ENTITY ATTACK"));
		run(times(3, "packet Ned USE_ENTITY ATTACK"));
		run(times(3, "packet Ned ARM_ANIMATION"));
		String out = run("tick 5");
		assertTrue(out.contains("[Console] [Hydra] Nia failed NoSwing (3 Hits)"));
		assertFalse(out.contains("Ned failed"));
	}
}
