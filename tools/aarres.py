"""Rewrites an unpacked AAR's res/ into the form that Debian's aapt (aapt1, framework API 29) reads:
<id> tags as <item type="id">, <macro> values put in place, ids used before their @+id declared there,
an attr listed twice in one styleable kept once, and folders and attributes of API levels above 29 left out (a styleable keeps their slot)."""
import os, re, shutil, sys

res = sys.argv[1]
NEWER = re.compile(r'-v(3\d)(-|$)')
LATER_ATTRS = ('android:lStar',)

for d in os.listdir(res):
    if NEWER.search(d):
        shutil.rmtree(os.path.join(res, d))

def dedupe(m):
    seen = set()
    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return '<attr name="%s"/>' % a.group(1) if a.group(1).startswith('android:') else a.group(0)
    return re.sub(r'<attr (?:format="[^"]*" )?name="([^"]+)"[^>]*/>', one, m.group(0))

files = [os.path.join(res, d, f) for d in os.listdir(res) for f in os.listdir(os.path.join(res, d)) if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding='utf-8').read()))

for p in files:
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t)
        if '/layout' in p:
            t = t.replace('"@id/', '"@+id/')
        for _ in range(3):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
        t = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item type="dimen" name="\1">\2%</item>', t)
        for a in LATER_ATTRS:
            # the styleable keeps its slot (the library reads its index) under an app attr of the same field name
            t = re.sub(r'<attr name="%s"\s*/>' % a, '<attr name="%s" format="float"/>' % a.replace(':', '_'), t)
            t = re.sub(r'\s*<item name="%s">.*?</item>' % a, '', t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
