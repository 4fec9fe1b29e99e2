/*
 * Keeps up to 100 game units in one static array that every instance shares. The constructor
 * allocates and empties it, and must run before the static methods that index the array without a
 * null check. Units take free slots, are updated in index order, are hit-tested by point, and are
 * removed by nulling their slot.
 */
package com.example.gravityball;

public class     UnitsArray
{
	public static   final 	int 		arrayLength =	100;
	public static 			GameUnit[] 	superArray = 	null;
	
	public UnitsArray()
	{
		superArray = new GameUnit[arrayLength];		
		clearArray();							
	}
	
	public static void clearArray()
	{
		for(int i = 0; i < arrayLength; i++)
		{
			if(superArray != null)
			 superArray[i] = null;
		}
	}
	
	public static void updateAllObjects()
	{
		for(int i = 0; i < arrayLength; i++)
		{
			if( superArray[i] != null)
			{
				superArray[i].update();
			}
		}
	}
	
	public static int getArrayLength() { return arrayLength; }
	
	// Stores the unit in the first free slot; returns its index or -1 when the array is full
	public static int addNewUnit(GameUnit obj)
	{																					
		
		for(int i = 0; i < arrayLength; i++)
		{
			if(superArray[i] == null)
			{
				superArray[i] = obj;
				superArray[i].setIndexInArray(i);
				return i;
			}
		}
		return -1;
	}
	
	public static void killUnitByIndex(int index)
	{
		// Unlike getUnitByIndex, this has no range check, so an index outside 0 to 99 throws
		// ArrayIndexOutOfBoundsException.
		superArray[index] = null;
	}		
	
	public static GameUnit getUnitByIndex(int index)
	{
		if(index >= 0 && index < arrayLength)
		  return superArray[index];
		else return null;
				
	}
	
	public static int unitsTouched(float x_, float y_)
	{
		int touched = 0;
		for(int i = 0; i < arrayLength; i++)
		{
			// Only a result of exactly 1 counts, and every unit under the point adds one.
			if(superArray[i] != null && 
			   superArray[i].checkIfTouched(x_, y_) == 1 )
				touched++;			
			}
		return touched;
	}
	
	public void selfDestruct()
	{
		UnitsArray.clearArray(); 
		// After this, the add, update, kill, lookup and touch methods throw NullPointerException
		// until a new UnitsArray is constructed.
		UnitsArray.superArray = null;
	}
}
