# Adds the issue 7 search files to the pom compile list once DetailActivity and ActionClickListener
# (issue 8) and MainImageAdapter (issue 6) compile; then move SearchActivityTest.java to
# src/test/java/com/zalmeza/unsplashapp/ui/view/.
p='pom.xml'
s=open(p).read()
inc=['app/detail/Search*.java','app/detail/LatestSearchRunnable.java','detail/**/*.java','com/zalmeza/unsplashapp/ui/view/SearchActivity.java']
anchor='                <include>theme/**/*.java</include>\n'
assert anchor in s
s=s.replace(anchor,anchor+''.join(f'                <include>{i}</include>\n' for i in inc if f'<include>{i}</include>' not in s))
open(p,'w').write(s)
