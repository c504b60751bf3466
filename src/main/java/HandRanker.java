/**
 * The hand ranker loops through an array of cards
 * until it can determine the highest rank of that hand
 * 
 *
 */

public class HandRanker extends n
{
  private EA[] cards;
  
  /**
   * Keeps only the first five entries of input, so input must hold at least five; later changes to
   * the array itself are not seen, but the entries are shared references.
   */
  public HandRanker(EA[] input)
  {
    cards = new EA[5];
    
    for(int i = 0; i < 5; i++)
    {
      cards[i] = input[i];
    }
  }
  
  private void swap(EA[] cards, int i, int j)
  {
    EA swapCard = cards[i];
    cards[i] = cards[j];
    cards[j] = swapCard;
  }
  
  /**
   * Insertion sort on B() in ascending order, so 9,2,5,13,1 becomes 1,2,5,9,13; the straight and
   * full house tests rely on this order.
   */
  private void sortByValue()
  {
    for (int i = 0; i < cards.length - 1; i++)
    {
      for(int j = i + 1; j > 0; j--)
      {
        if(cards[j].B() < cards[j - 1].B())
        {
          swap(cards, j, j - 1);
        }
      }
    }
  }
  
  // Returns 1 for the best hand down to 11 when nothing matches
  public int rank()
  {
    // Sorting must come first, and the tests run from strongest to weakest because a stronger hand
    // also passes weaker tests, such as a royal flush passing the straight flush test.
    sortByValue();
    if(isRoyalFlush()) return 1;
    if(isStraightFlush()) return 2;
    if(isFourOfAKind()) return 3;
    if(isFullHouse()) return 4;
    if(isFlush()) return 5;
    if(isStraight()) return 6;
    if(isThreeOfAKind()) return 7;
    if(isTwoPair()) return 8;
    if(isJacksOrBetter()) return 9;
    if(isLowPair()) return 10;
    return 11;
  }
  
  /**
   * Counts the cards, including the one at x, whose B() equals that of card x.
   */
  private int countMatching(int x)
  {
    int value = cards[x].B();
    int count = 0;
    for(int i = 0; i < 5; i++)
    {
      if(cards[i].B() == value) count++;
    }
    return count;
  }
  
  private boolean isRoyalFlush()
  {
    // After sorting, a B() of 1 first and 10 second can only be the 1,10,11,12,13 straight.
    if(isFlush() && isStraight() && cards[0].B() == 1 && cards[1].B() == 10) return true;
    return false;
  }
  
  private boolean isStraightFlush()
  {
    if(isFlush() && isStraight()) return true;
    return false;
  }
  
  private boolean isFourOfAKind()
  {
    for(int i = 0; i < 5; i++)
    {
      if(countMatching(i) == 4) return true;
    }
    return false;
  }
  
  private boolean isFullHouse()
  {
    // Sorted groups touch at one boundary; for 4,4,4,9,9 the check at i = 2 finds counts 3 and 2.
    for(int i = 0; i < 4; i++)
    {
      if(cards[i].B() != cards[i + 1].B())
      {
        if((countMatching(i) == 3 && countMatching(i + 1) == 2) ||
        (countMatching(i) == 2 && countMatching(i + 1) == 3))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  private boolean isFlush()
  {
    int suit = cards[0].A();
    int count = 0;
    
    for(int i = 0; i < 5; i++)
    {
      if(cards[i].A() == suit) count++;
    }
    
    if(count == 5) return true;
    return false;
  }
  
  private boolean isStraight()
  {
    // Ace is value 1; the first test accepts 1 followed by 10, 11, 12, 13, the second accepts five
    // ascending values such as 3, 4, 5, 6, 7.
    int start = cards[0].B();
    
    if(start == 1 && cards[1].B() == 10 && 
       cards[2].B() == 11 &&
       cards[3].B() == 12 && cards[4].B() == 13) return true;
    
    if(cards[1].B() == (start + 1) && 
       cards[2].B() == (start + 2) &&
       cards[3].B() == (start + 3) && cards[4].B() == (start + 4)) return true;
    
    return false;
  }
  
  private boolean isThreeOfAKind()
  {
    for(int i = 0; i < 5; i++)
    {
      if(countMatching(i) == 3) return true;
    }
    return false;
  }
  
  private boolean isTwoPair()
  {
    int pairs = 0;
    
    for(int i = 0; i < 5; i++)
    {
      if(countMatching(i) == 2) pairs++;
    }
    
    // Each card of a pair counts once, so 3,3,8,8,13 gives counts 2,2,2,2,1, which is four.
    if(pairs == 4) return true;
    return false;
  }
  
  private boolean isJacksOrBetter()
  {
    int num = -1;
    
    for(int i = 0; i < 5; i++)
    {
      if(countMatching(i) == 2) num = cards[i].B();
    }
    
    // With no pair num stays -1 and this returns false; a pair with B() of 1 or at least 11
    // returns true.
    if(num < 11 && num != 1) return false;
    return true;
  }
  
  private boolean isLowPair()
  {
    int num = -1;
    
    for(int i = 0; i < 5; i++)
    {
      if(countMatching(i) == 2) num = cards[i].B();
    }
    
    // Accepts only pairs whose B() is from 2 to 10.
    if(num <= 1 || num >= 11) return false;
    return true;
  }
}
