package tabs;

import androidx.fragment.app.b0;
import androidx.fragment.app.m_2;
import androidx.fragment.app.w_2;

import java.util.ArrayList;

/**
 * Keeps fragments and titles in parallel lists. addFragment appends to both, so their indexes stay
 * aligned.
 */
public final class TabPagerAdapter extends b0 {
    public final ArrayList<m_2> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(w_2 supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public int c() {
        // The page count is the number of added fragments, so it is zero until addFragment is
        // called.
        return fragments.size();
    }
    @Override
    public m_2 getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(m_2 fragment) {
        fragments.add(fragment);
        titles.add("");
    }
}
