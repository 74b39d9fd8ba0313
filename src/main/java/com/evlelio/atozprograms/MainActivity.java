/*
 * Builds the launcher screen from three parallel string-array resources: names and counts become
 * one map per row for CategoryAdapter, while urls stays outside the adapter and is looked up by
 * position when a row is clicked. The click opens WebsiteViewActivity with that URL in the
 * "STRING_URL" extra. A RecyclerView created in code is the whole content view.
 */
package com.evlelio.atozprograms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evlelio.atozprograms.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvCategory = new RecyclerView(this);
        setContentView(rvCategory);

        String[] names = getResources().getStringArray(R.array.category_names);
        String[] counts = getResources().getStringArray(R.array.category_counts);
        // Declared final so the anonymous listener below can capture it. It must have an entry for
        // every position the adapter reports.
        final String[] urls = getResources().getStringArray(R.array.category_urls);
        ArrayList<HashMap<String, String>> listCategory = new ArrayList<>();
        // The loop runs over names only, so counts must be at least as long as names.
        for (int i = 0; i < names.length; i++) {
            HashMap<String, String> category = new HashMap<>();
            category.put("name", names[i]);
            category.put("count", counts[i]);
            listCategory.add(category);
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(listCategory);
        categoryAdapter.setOnClickListener(new CategoryAdapter.onClickListener() {
            @Override
            public void onClick(CategoryAdapter.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(MainActivity.this, WebsiteViewActivity.class);
                // Position indexes urls directly, so row 4 opens urls[4].
                intent.putExtra("STRING_URL", urls[position]);
                startActivity(intent);
            }
        });
        // Without a layout manager the RecyclerView lays out no rows.
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);
    }
}
